package milato.y2.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders text into images of one size, page after page. Red on black in the default font until
 * told otherwise.
 */
public class Y2TextIO {
	private final int width;
	private final int height;
	private Color foreground;
	private Color background;
	private Y2Font font;

	public Y2TextIO(int width, int height) {
		this.width = width;
		this.height = height;
		this.foreground = Color.red;
		this.background = Color.black;
		this.font = new Y2Font();
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public void setFont(Y2Font font) {
		this.font = font;
	}

	/**
	 * Breaks the text into rows at its line breaks and wherever a row would pass the width (after
	 * the last space that fits, else after the last character that fits), then lays the rows out
	 * on as many images as they need, as many rows of <code>rowHeight</code> on each as its height
	 * holds (at least one).
	 *
	 * @param text
	 *            text; null is taken as empty.
	 * @param h
	 *            alignment of each row in the width.
	 * @param v
	 *            alignment of an image's block of rows in the height.
	 * @param rowHeight
	 *            height of a row in pixels.
	 * @return one image at least, each width × height.
	 */
	public List<BufferedImage> paging(String text, AlignmentType h, AlignmentType v, int rowHeight) {
		rowHeight = Math.max(1, rowHeight);
		Font awtFont = this.font.toFont();
		BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		FontMetrics fm = scratch.createGraphics().getFontMetrics(awtFont);

		List<String> rows = new ArrayList<>();
		for (String line : (text == null ? "" : text).split("\r\n|\r|\n", -1)) {
			wrap(line, fm, rows);
		}

		int perImage = Math.max(1, this.height / rowHeight);
		List<BufferedImage> images = new ArrayList<>();
		for (int i = 0; i < rows.size(); i += perImage) {
			images.add(render(rows.subList(i, Math.min(i + perImage, rows.size())), awtFont, h, v, rowHeight));
		}
		return images;
	}

	private void wrap(String line, FontMetrics fm, List<String> rows) {
		int start = 0;
		while (start < line.length() && fm.stringWidth(line.substring(start)) > this.width) {
			int end = line.offsetByCodePoints(start, 1);
			while (end < line.length()) {
				int next = line.offsetByCodePoints(end, 1);
				if (fm.stringWidth(line.substring(start, next)) > this.width) {
					break;
				}
				end = next;
			}
			int cut = end;
			if (end < line.length() && line.charAt(end) != ' ') {
				int space = line.lastIndexOf(' ', end - 1);
				if (space > start) {
					cut = space;
				}
			}
			rows.add(line.substring(start, cut));
			start = cut;
			while (start < line.length() && line.charAt(start) == ' ') {
				start++;
			}
		}
		if (start == 0 || start < line.length()) {
			rows.add(line.substring(start));
		}
	}

	private BufferedImage render(List<String> rows, Font awtFont, AlignmentType h, AlignmentType v, int rowHeight) {
		BufferedImage image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(this.background);
		g.fillRect(0, 0, this.width, this.height);
		g.setColor(this.foreground);
		g.setFont(awtFont);
		FontMetrics fm = g.getFontMetrics();

		int top = offset(v, this.height, rows.size() * rowHeight);
		int baseline = (rowHeight - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
		for (int i = 0; i < rows.size(); i++) {
			String row = rows.get(i);
			g.drawString(row, offset(h, this.width, fm.stringWidth(row)), top + i * rowHeight + baseline);
		}
		g.dispose();
		return image;
	}

	private static int offset(AlignmentType alignment, int room, int size) {
		if (alignment == AlignmentType.CENTER) {
			return (room - size) / 2;
		}
		return alignment == AlignmentType.FAR ? room - size : 0;
	}
}
