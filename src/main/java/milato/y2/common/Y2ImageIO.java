package milato.y2.common;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Encodes, decodes and scales images in memory.
 */
public final class Y2ImageIO {

	/**
	 * @return the image, or null when the data is null or no reader knows it.
	 */
	public static BufferedImage read(byte[] data) throws IOException {
		return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
	}

	/**
	 * @param format
	 *            an ImageIO format name, e.g. "png".
	 */
	public static byte[] write(BufferedImage image, String format) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!ImageIO.write(image, format, out)) {
			throw new IOException("no writer for " + format);
		}
		return out.toByteArray();
	}

	/**
	 * Stretches the image to w × h, aspect ratio not kept.
	 */
	public static BufferedImage scale(BufferedImage image, int w, int h) {
		BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scaled.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return scaled;
	}

	private Y2ImageIO() {

	}
}
