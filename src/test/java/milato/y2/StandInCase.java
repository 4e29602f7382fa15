package milato.y2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInController;

/**
 * Starts a fresh stand-in controller for each test and logs a screen in to it as guest.
 */
abstract class StandInCase {
	protected StandInController standIn;
	protected Y2Screen screen;

	@TempDir
	protected Path dir;

	@BeforeEach
	void startStandIn() throws Exception {
		this.standIn = new StandInController(0);
		this.standIn.start();
		this.screen = new Y2Screen(this.standIn.getUrl());
		assertTrue(this.screen.login("guest", "guest"));
	}

	@AfterEach
	void stopStandIn() {
		this.screen.logout();
		this.standIn.stop();
	}

	/**
	 * Writes a PNG of one colour.
	 */
	protected String png(String name, int w, int h, Color color) throws IOException {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		File file = this.dir.resolve(name).toFile();
		ImageIO.write(image, "png", file);
		return file.getPath();
	}
}
