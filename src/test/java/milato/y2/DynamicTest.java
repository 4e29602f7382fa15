/*
 * Checks a screen's dynamic extension against what standIn records: writing a play file sends the
 * cover flag, its areas and their images, clear empties the areas, and after logout a write
 * returns false. The second test only checks that the bulletin and diagnosis accessors return
 * objects.
 */
package milato.y2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import milato.y2.play.DynamicPlayFile;

class DynamicTest extends StandInCase {

	@Test
	void writeSendsTheCommandAndImagesAndClearDropsThem() throws Exception {
		String red = png("red.png", 8, 8, Color.red);
		DynamicPlayFile dyn = new DynamicPlayFile();
		dyn.createArea(0, 0, 64, 32).addImageSection(red).addImageSection(png("green.png", 8, 8, Color.green));
		// An area with no image: DynamicArea.generate gives null for it, so only two areas reach
		// standIn.
		dyn.createArea(0, 0, 8, 8);
		dyn.createArea(64, 0, 64, 32).addImageSection(png("blue.png", 8, 8, Color.blue));
		dyn.setDynamicOnly(true);

		assertTrue(this.screen.dynamic().write(dyn));
		assertEquals("1", this.standIn.getLastInput("UpdateDynamic").get("cover").getAsString());
		assertEquals(2, this.standIn.getDynamicAreas().size());
		JsonObject last = this.standIn.getDynamicAreas().get(1).getAsJsonObject();
		// The third area created comes out with id 2, so the empty area still took an id.
		assertEquals(2, last.get("id").getAsInt());
		assertEquals(64, last.get("x").getAsInt());
		assertEquals(3, this.standIn.getDynamicFiles().size());
		// Key 0_0 is area 0's first file, since keys join area id and file index.
		assertArrayEquals(Files.readAllBytes(Paths.get(red)), this.standIn.getDynamicFiles().get("0_0"));

		assertTrue(this.screen.dynamic().clear());
		assertEquals(0, this.standIn.getDynamicAreas().size());

		this.screen.logout();
		assertFalse(this.screen.dynamic().write(dyn));
	}

	@Test
	void extensionsAreBoundToTheScreen() {
		assertNotNull(this.screen.bulletin());
		assertNotNull(this.screen.diagnosis());
	}
}
