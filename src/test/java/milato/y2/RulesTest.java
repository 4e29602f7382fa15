package milato.y2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2TextIO;
import milato.y2.play.ProgramFile;
import milato.y2.play.TextArea;
import milato.y2.play.TextualizeArea;

class RulesTest extends StandInCase {

	@Test
	void textPagingWrapsRowsIntoImagesOfTheAreaSize() {
		List<BufferedImage> three = textIO(60, 40).paging("a\nb\nc", AlignmentType.NEAR, AlignmentType.NEAR, 20);
		assertEquals(2, three.size());
		assertEquals(60, three.get(1).getWidth());
		assertEquals(40, three.get(1).getHeight());
		assertTrue(bounds(three.get(1))[2] < 20, "the third row opens the second image");

		assertEquals(1, textIO(400, 20).paging("wrap these words", AlignmentType.NEAR, AlignmentType.NEAR, 20).size());
		assertTrue(textIO(40, 20).paging("wrap these words", AlignmentType.NEAR, AlignmentType.NEAR, 20).size() > 1);
	}

	@Test
	void textPagingAlignsTheRowsInTheImage() {
		int[] near = bounds(textIO(60, 60).paging("i", AlignmentType.NEAR, AlignmentType.NEAR, 20).get(0));
		assertTrue(near[1] < 20 && near[3] < 20);
		int[] far = bounds(textIO(60, 60).paging("i", AlignmentType.FAR, AlignmentType.FAR, 20).get(0));
		assertTrue(far[0] > 40 && far[2] > 40);
		int[] center = bounds(textIO(60, 60).paging("i", AlignmentType.CENTER, AlignmentType.CENTER, 20).get(0));
		assertTrue(center[0] > 20 && center[1] < 40 && center[2] > 20 && center[3] < 40);
	}

	@Test
	void unitsAreNumberedAcrossPagesAndMasksWithDefaultTimes() throws Exception {
		TextArea text = new TextArea(0, 0, 40, 20);
		text.addTextSection("wrap these words");
		text.addImageSection(png("red.png", 8, 8, Color.red));
		TextualizeArea textualize = new TextualizeArea(0, 20, 40, 20);
		textualize.addTextSection("wrap these words");
		textualize.addImageSection(png("blue.png", 8, 8, Color.blue));
		ProgramFile program = new ProgramFile();
		program.addArea(text);
		program.addArea(textualize);

		Y2ResourceManager mgr = Y2ResourceManager.instance(this.screen);
		assertTrue(mgr.initial());
		byte[] xml = program.generate(mgr);
		mgr.finish();
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml)).getDocumentElement();

		List<Element> images = elements(root.getElementsByTagName("imageUnit"));
		int n = images.size();
		assertTrue(n >= 3);
		for (int i = 0; i < n; i++) {
			assertEquals(String.valueOf(i + 1), images.get(i).getAttribute("order"));
			assertEquals(i == n - 1 ? "40" : "0", images.get(i).getAttribute("lastPicMoveWidth"));
			assertEquals("5", images.get(i).getAttribute("stayTime"));
			assertEquals("8", images.get(i).getAttribute("stuntSpeed"));
		}
		List<Element> masks = elements(root.getElementsByTagName("maskUnit"));
		assertEquals(n, masks.size());
		for (int i = 0; i < masks.size(); i++) {
			assertEquals(String.valueOf(i), masks.get(i).getAttribute("order"));
			assertEquals("60", masks.get(i).getAttribute("stayTime"));
		}
		assertNotEquals(images.get(0).getAttribute("file"), images.get(1).getAttribute("file"));
	}

	@Test
	void refusedCommandsAnswerFalseNullOrMinusOne() throws Exception {
		Y2Controller other = new Y2Controller(this.standIn.getUrl());
		assertTrue(other.logIn());
		other.logOut();

		assertFalse(this.screen.turnOn());
		assertFalse(this.screen.isScreenOn());
		assertFalse(this.screen.rename("hall"));
		assertEquals("standin", this.screen.getName());
		assertNull(this.screen.queryDisks());
		assertNull(this.screen.checkPlayer());
		assertNull(this.screen.checkState());
		assertEquals(-1, this.screen.reboot());
		assertEquals(-1, this.screen.restart());
		assertEquals("-1", this.screen.checkLocked());
		assertTrue(this.screen.queryFontNames(null).isEmpty());
		assertThrows(Y2Exception.class, () -> this.screen.writeProgramOnly(new ProgramFile()));
	}

	private static Y2TextIO textIO(int w, int h) {
		Y2TextIO textIO = new Y2TextIO(w, h);
		textIO.setForeground(Color.white);
		textIO.setBackground(Color.black);
		textIO.setFont(new Y2Font());
		return textIO;
	}

	/**
	 * @return min x, max x, min y, max y of the lit pixels.
	 */
	private static int[] bounds(BufferedImage image) {
		int[] b = { Integer.MAX_VALUE, -1, Integer.MAX_VALUE, -1 };
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if ((image.getRGB(x, y) & 0xffffff) != 0) {
					b[0] = Math.min(b[0], x);
					b[1] = Math.max(b[1], x);
					b[2] = Math.min(b[2], y);
					b[3] = Math.max(b[3], y);
				}
			}
		}
		return b;
	}

	private static List<Element> elements(NodeList nodes) {
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}
}
