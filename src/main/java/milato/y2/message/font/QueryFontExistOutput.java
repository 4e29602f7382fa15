package milato.y2.message.font;

import java.util.List;

/**
 * The reply of CheckFonts: whether each asked font family is installed.
 */
public class QueryFontExistOutput {
	private List<FontType> items;

	public List<FontType> getItems() {
		return this.items;
	}

	public static class FontType {
		private String name;
		private boolean exist;

		public String getName() {
			return this.name;
		}

		public boolean isExist() {
			return this.exist;
		}
	}
}
