package milato.y2.message.dyn;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2InputType;

/**
 * The <code>cmd</code> part of a dynamic upload: the areas and the keys of their files.
 */
public class UpdateDynamicInput extends Y2InputType {
	private String immedidateplay;
	private String cover;
	private final List<AreaType> areas = new ArrayList<>();

	public void setImmedidatePlay(String immedidatePlay) {
		this.immedidateplay = immedidatePlay;
	}

	/**
	 * @param cover
	 *            "1" replaces every dynamic on the controller, "0" adds or replaces them by area id.
	 */
	public void setCover(String cover) {
		this.cover = cover;
	}

	public List<AreaType> getAreas() {
		return this.areas;
	}

	/**
	 * One area: its place and the resource keys of its files, in play order.
	 */
	public static class AreaType {
		private final int id;
		private final int x;
		private final int y;
		private final int width;
		private final int height;
		private final List<String> files = new ArrayList<>();

		public AreaType(int id, int x, int y, int width, int height) {
			this.id = id;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public List<String> getFiles() {
			return this.files;
		}
	}
}
