package milato.y2.common;

import java.awt.Font;

/**
 * A font to render text with: a family name, an AWT style and a point size.
 */
public class Y2Font {
	private final String name;
	private final int style;
	private final int size;

	/**
	 * Plain sans-serif, 16 points.
	 */
	public Y2Font() {
		this(Font.SANS_SERIF, Font.PLAIN, 16);
	}

	/**
	 * @param style
	 *            <code>Font.PLAIN</code>, <code>Font.BOLD</code> and/or <code>Font.ITALIC</code>.
	 */
	public Y2Font(String name, int style, int size) {
		this.name = name;
		this.style = style;
		this.size = size;
	}

	public Font toFont() {
		return new Font(this.name, this.style, this.size);
	}
}
