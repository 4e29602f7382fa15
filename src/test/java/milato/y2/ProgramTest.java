/*
 * Writes programs and playlists to the screen and checks what standIn records. A playlist using
 * text, picture, marquee and textualize areas is written, checked in the uploaded XML, played,
 * locked and cleared; a lone program is written; a failed write must leave no new non-daemon
 * thread; upload listeners must hear each upload; and every area kind must draw a preview without
 * keeping files open. drawn and lit are helpers for the preview tests.
 */
package milato.y2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sun.management.UnixOperatingSystemMXBean;

import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.play.Area;
import milato.y2.play.MarqueeArea;
import milato.y2.play.PicArea;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;
import milato.y2.play.TextualizeArea;

class ProgramTest extends StandInCase {

	@Test
	void aPlaylistOfEveryAreaKindPlays() throws Exception {
		ProgramPlayFile first = new ProgramPlayFile(1);
		TextArea text = new TextArea(0, 0, 64, 32);
		text.addTextSection("hello");
		text.addImageSection(png("red.png", 16, 16, Color.red));
		first.addArea(text);
		PicArea pic = new PicArea(64, 0, 64, 32);
		String green = png("green.png", 16, 16, Color.green);
		pic.addPage(green, "png").stayTime(10);
		first.addArea(pic);
		ProgramPlayFile second = new ProgramPlayFile(2);
		MarqueeArea marquee = new MarqueeArea(0, 32, 128, 16).right2Left(false);
		marquee.addContent("news");
		second.addArea(marquee);
		TextualizeArea textualize = new TextualizeArea(0, 48, 128, 48);
		textualize.addTextSection("mask");
		textualize.addImageSection(png("blue.png", 16, 16, Color.blue));
		textualize.addMaterial(png("white.png", 16, 16, Color.white));
		second.addArea(textualize);

		// writePlaylist returns the playlist's remote name, which standIn must list first.
		String playlist = this.screen.writePlaylist(first, second);
		assertEquals(playlist, this.standIn.getPlaylists().get(0));
		List<String> programs = this.standIn.getPrograms();
		// Programs are listed in upload order: index 0 holds program_1, index 1 holds program_2.
		assertEquals(2, programs.size());
		String xml = new String(this.standIn.getUpload(programs.get(1)), StandardCharsets.UTF_8);
		assertTrue(xml.contains("program_2") && xml.contains("<marqueeUnit") && xml.contains("<materialUnit"));
		// split yields one more piece than there are matches, so 3 pieces mean two maskUnit
		// elements.
		assertEquals(3, xml.split("<maskUnit").length);
		xml = new String(this.standIn.getUpload(programs.get(0)), StandardCharsets.UTF_8);
		// Picture files are stored under the MD5 of their bytes, so the expected name is computed
		// from the file itself.
		String greenName = SecureHash.md5(Files.readAllBytes(Paths.get(green)));
		assertTrue(xml.contains("program_1") && xml.contains("<picUnit file=\"" + greenName + "\""));
		// Three pieces mean two imageUnit elements, one for each of the two sections added to the
		// text area.
		assertEquals(3, xml.split("<imageUnit").length);
		// The playlist XML must name the first program's remote file.
		assertTrue(new String(this.standIn.getUpload(playlist), StandardCharsets.UTF_8).contains(programs.get(0)));

		assertTrue(this.screen.play(playlist));
		assertEquals(playlist, this.screen.checkState().get("playing"));
		assertTrue(this.screen.playInstContent(playlist, 2, 30));
		assertTrue(this.screen.stopPlayingInstContent());
		assertTrue(this.screen.stopPlaying());
		// lockProgram(2) must send the id program_2, the name ProgramPlayFile gives program number
		// 2.
		assertTrue(this.screen.lockProgram(2));
		assertEquals("program_2", this.standIn.getLastInput("LockProgram").get("id").getAsString());
		assertTrue(this.screen.isLockProgram());
		assertTrue(this.screen.unlockProgram(2));
		assertFalse(this.screen.isLockProgram());

		// Once the resources are cleared, the same playlist no longer plays, and an unknown name
		// is refused as well.
		this.screen.clearPlayResources();
		assertFalse(this.screen.play(playlist));
		assertFalse(this.screen.playInstContent("unknown", 1, 10));
	}

	@Test
	void writeProgramOnlyUploadsAndAddsTheProgram() throws Exception {
		ProgramFile program = new ProgramFile();
		TextArea text = new TextArea(0, 0, 64, 32);
		text.addTextSection("only");
		program.addArea(text);

		String name = this.screen.writeProgramOnly(program);
		assertEquals(name, this.standIn.getPrograms().get(0));
		assertTrue(new String(this.standIn.getUpload(name), StandardCharsets.UTF_8).contains("<imageUnit"));
	}

	@Test
	void aFailedWriteStillEndsTheListenerThread() throws Exception {
		// Threads that exist before the write, so only threads started during it are checked
		// afterwards.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		final ProgramPlayFile program = new ProgramPlayFile(1);
		TextArea text = new TextArea(0, 0, 64, 32);
		text.addTextSection("hello");
		program.addArea(text);
		PicArea pic = new PicArea(64, 0, 64, 32);
		// This picture file doesn't exist, so writing fails while generating the second area.
		pic.addPage(this.dir.resolve("missing.png").toString(), "png");
		program.addArea(pic);

		assertThrows(Y2Exception.class, () -> this.screen.writePlaylist(program));
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Daemon threads are ignored; each new non-daemon thread gets five seconds to end.
			if (!before.contains(thread) && !thread.isDaemon()) {
				thread.join(5000);
				assertFalse(thread.isAlive(), thread.getName() + " still runs");
			}
		}
	}

	@Test
	void listenersHearEachUpload() throws Exception {
		final List<String> heard = new CopyOnWriteArrayList<>();
		// The test waits on this latch for both callbacks before reading heard, and the
		// copy-on-write list accepts additions from any thread.
		final CountDownLatch latch = new CountDownLatch(2);
		Y2ResourceManager mgr = Y2ResourceManager.instance(this.screen);
		mgr.addListener(new Y2UploadListener() {
			@Override
			public void fileUploaded(Y2Screen y2s, String type, String local, String remote) {
				heard.add(type + " " + local + " " + remote);
				latch.countDown();
			}

			@Override
			public void binaryUploaded(Y2Screen y2s, String type, String remote) {
				heard.add(type + " " + remote);
				latch.countDown();
			}
		});
		// initial must return true before the uploads, and finish follows them.
		assertTrue(mgr.initial());
		String file = png("a.png", 4, 4, Color.red);
		String remoteFile = mgr.writeShare(file, Y2HttpClient.FileType.BINARY);
		byte[] data = "data".getBytes(StandardCharsets.UTF_8);
		String remoteData = mgr.writeShare(data, SecureHash.md5(data), Y2HttpClient.FileType.BINARY);
		mgr.finish();

		assertTrue(latch.await(5, TimeUnit.SECONDS));
		// A file upload reports type, local path and remote name, while a byte upload has no local
		// path; both report the type share, in upload order.
		assertEquals("share " + file + " " + remoteFile, heard.get(0));
		assertEquals("share " + remoteData, heard.get(1));
	}

	@Test
	void eachAreaDrawsAPreview() throws Exception {
		TextArea text = new TextArea(0, 0, 32, 32);
		text.addTextSection("W").fgColor(Color.yellow);
		PicArea pic = new PicArea(0, 0, 32, 32);
		pic.addPage(png("green.png", 8, 8, Color.green), "png");
		MarqueeArea marquee = new MarqueeArea(0, 0, 32, 32);
		marquee.addContent("W");
		TextualizeArea textualize = new TextualizeArea(0, 0, 32, 32);
		textualize.addMaterial(png("blue.png", 8, 8, Color.blue));

		for (Area area : new Area[] { text, pic, marquee, textualize }) {
			assertTrue(lit(drawn(area)), area.getClass().getSimpleName() + " drew nothing");
		}
		// The pic preview must put green at the canvas centre, (16, 16).
		assertEquals(Color.green.getRGB(), drawn(pic).getRGB(16, 16));
		// TextualizeAreaMaterial scales its image to the whole area, so even the corner pixel is
		// blue.
		assertEquals(Color.blue.getRGB(), drawn(textualize).getRGB(0, 0));
		// Once cleared, the marquee has no text and leaves the canvas black.
		marquee.clear();
		assertFalse(lit(drawn(marquee)));
	}

	@Test
	void drawingAnImagePageClosesItsFile() throws Exception {
		TextArea text = new TextArea(0, 0, 32, 32);
		text.addImageSection(png("red.png", 8, 8, Color.red));
		PicArea pic = new PicArea(0, 0, 32, 32);
		pic.addPage(png("green.png", 8, 8, Color.green), "png");
		TextualizeArea textualize = new TextualizeArea(0, 0, 32, 32);
		textualize.addImageSection(png("blue.png", 8, 8, Color.blue));
		// The descriptor count comes from the Unix MXBean, so the cast fails on a JVM without that
		// interface.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();

		for (Area area : new Area[] { text, pic, textualize }) {
			long open = os.getOpenFileDescriptorCount();
			for (int i = 0; i < 50; i++) {
				assertTrue(lit(drawn(area)));
			}
			// Fifty draws must add fewer than ten descriptors; a draw that kept its image file
			// open would add about one each time.
			assertTrue(os.getOpenFileDescriptorCount() < open + 10, area.getClass().getSimpleName() + " left files open");
		}
	}

	/**
	 * Draws the area at the origin of a new 32x32 canvas; anything outside it is clipped.
	 */
	private static BufferedImage drawn(Area area) {
		// A new TYPE_INT_RGB image starts all black, so any pixel that isn't black was drawn by
		// the area.
		BufferedImage canvas = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = canvas.createGraphics();
		area.draw(g, 0, 0);
		g.dispose();
		return canvas;
	}

	private static boolean lit(BufferedImage image) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// The mask drops alpha so only colour counts, and the first pixel that isn't black
				// ends the search.
				if ((image.getRGB(x, y) & 0xffffff) != 0) {
					return true;
				}
			}
		}
		return false;
	}
}
