package milato.y2.message.font;

import java.util.List;

/**
 * The reply of QueryFonts: the installed fonts, each with its family names.
 */
public class QueryFontOutput {
	private List<FontType> systemfonts;

	public List<FontType> getSystemFonts() {
		return this.systemfonts;
	}

	public static class FontType {
		private List<FontNameType> fontnames;

		public List<FontNameType> getFontNames() {
			return this.fontnames;
		}
	}

	/**
	 * A family name and the language it is given in ("en").
	 */
	public static class FontNameType {
		private String family;
		private String familylang;

		public String getFamily() {
			return this.family;
		}

		public String getFamilyLang() {
			return this.familylang;
		}
	}
}
