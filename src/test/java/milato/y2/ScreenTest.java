package milato.y2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.common.BrightnessSensorPlan;
import milato.y2.common.ScreenOnOffPlan;
import milato.y2.message.font.QueryFontExistOutput;

class ScreenTest extends StandInCase {

	@Test
	void renameAndResizeChangeTheCachedPropertiesOnlyWhenAccepted() throws Exception {
		assertTrue(this.screen.rename("hall"));
		assertEquals("hall", this.screen.getName());
		assertEquals("hall", this.standIn.getProperty("controllername"));

		assertTrue(this.screen.resize(64, 32));
		assertEquals(64, this.screen.getWidth());
		assertEquals(32, this.screen.getHeight());
		assertFalse(this.screen.resize(0, 0));
		assertEquals(64, this.screen.getWidth());
	}

	@Test
	void power() throws Exception {
		assertTrue(this.screen.turnOff());
		assertFalse(this.screen.isScreenOn());
		assertTrue(this.screen.turnOn());
		assertTrue(this.screen.isScreenOn());

		assertTrue(this.screen.scheduleUp(new ScreenOnOffPlan(true, 7, 0, 0), new ScreenOnOffPlan(false, 22, 30, 15)));
		JsonArray schedule = this.standIn.getSchedule();
		assertEquals(2, schedule.size());
		JsonObject off = schedule.get(1).getAsJsonObject();
		assertFalse(off.get("on").getAsBoolean());
		assertEquals(22, off.get("hour").getAsInt());
		assertEquals(30, off.get("minute").getAsInt());
		assertEquals(15, off.get("sec").getAsInt());
		assertTrue(this.screen.scheduleDown());
		assertEquals(0, this.standIn.getSchedule().size());

		assertTrue(this.screen.rename("hall"));
		assertTrue(this.screen.reset2Factory());
		assertEquals("standin", this.standIn.getProperty("controllername"));

		assertEquals(60, this.screen.reboot());
		assertNull(this.screen.getController().getSessionId());
		assertTrue(this.screen.login("guest", "guest"));
		assertEquals(40, this.screen.restart());
		assertNull(this.screen.getController().getSessionId());
		assertTrue(this.screen.login("guest", "guest"));
	}

	@Test
	void brightnessAndVolume() throws Exception {
		assertTrue(this.screen.changeBrightness(100));
		assertEquals("100,manual", this.screen.checkBrightness());

		BrightnessHalfHourPlan halfHours = new BrightnessHalfHourPlan(50);
		halfHours.setBrightness(47, 10);
		assertTrue(this.screen.changeBrightness(halfHours));
		JsonArray values = this.standIn.getLastInput("ChangeBrightnessHalfHour").getAsJsonArray("brightness");
		assertEquals(48, values.size());
		assertEquals(50, values.get(0).getAsInt());
		assertEquals(10, values.get(47).getAsInt());
		assertTrue(this.screen.checkBrightness().endsWith(",halfhour"));

		assertTrue(this.screen.changeBrightness(new BrightnessSensorPlan(20, 200)));
		assertEquals(200, this.standIn.getLastInput("ChangeBrightnessSensor").get("max").getAsInt());
		assertTrue(this.screen.checkBrightness().endsWith(",sensor"));

		assertTrue(this.screen.changeVolume(30));
		assertEquals("30", this.standIn.getProperty("volume"));
	}

	@Test
	void lockAndTest() throws Exception {
		assertTrue(this.screen.lock());
		assertEquals("on", this.screen.checkLocked());
		assertTrue(this.screen.unlock());
		assertEquals("off", this.screen.checkLocked());

		assertTrue(this.screen.test(true));
		assertEquals(true, this.screen.checkState().get("test"));
	}

	@Test
	void timeAndNtp() throws Exception {
		assertTrue(this.screen.syncTime());
		assertTrue(this.screen.syncTime(new Date(86400000L)));
		assertEquals(86400000L, this.standIn.getLastInput("SyncTime").get("time").getAsLong());

		assertTrue(this.screen.enableNTP("UTC", "ntp1.local", "ntp2.local"));
		JsonObject ntp = this.standIn.getLastInput("SetupNTPServers");
		assertTrue(ntp.get("enable").getAsBoolean());
		assertEquals("UTC", ntp.get("zone").getAsString());
		assertEquals("ntp2.local", ntp.getAsJsonArray("servers").get(1).getAsString());
		assertTrue(this.screen.disableNTP());
		assertFalse(this.standIn.getLastInput("SetupNTPServers").get("enable").getAsBoolean());
	}

	@Test
	void storage() throws Exception {
		assertEquals(Arrays.asList("internal", "sd"), this.screen.queryDisks());
		assertEquals("sd", this.screen.checkDisk("sd").getStorage());
		assertTrue(this.screen.checkDisk("sd").getFree() > 0);
		assertTrue(this.screen.changeStorage("sd"));
		assertEquals("sd", this.standIn.getProperty("storage"));

		assertFalse(this.screen.changeStorage("usb"));
		assertNull(this.screen.checkDisk("usb"));
		assertEquals("sd", this.standIn.getProperty("storage"));
	}

	@Test
	void fonts() throws Exception {
		assertTrue(this.screen.installFont("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf") >= 0);
		assertTrue(this.screen.queryFonts().getSystemFonts().size() > 2);
		assertTrue(this.screen.queryFontNames("en").contains("DejaVu Sans"));
		assertTrue(this.screen.queryFontNames("zh").isEmpty());

		List<QueryFontExistOutput.FontType> exist = this.screen.checkFonts("DejaVu Sans", "Nope");
		assertEquals("DejaVu Sans", exist.get(0).getName());
		assertTrue(exist.get(0).isExist());
		assertFalse(exist.get(1).isExist());

		assertTrue(this.screen.deleteFonts("DejaVu Sans"));
		assertFalse(this.screen.checkFonts("DejaVu Sans").get(0).isExist());
		assertFalse(this.screen.deleteFonts("Nope"));
	}

	@Test
	void sensors() throws Exception {
		assertEquals(Arrays.asList("rs485"), this.screen.querySensorBuses());
		assertEquals("rs485", this.screen.querySensors().get(0).getBus());
		assertEquals(10, this.screen.scanSensors("rs485"));
		assertEquals(-1, this.screen.scanSensors("can"));
	}

	@Test
	void playerAndState() throws Exception {
		assertTrue(this.screen.checkPlayer().isRunning());
		assertEquals("on", this.screen.checkState().get("screenonoffstatus"));
	}

	@Test
	void readFileAndCapture() throws Exception {
		BufferedImage image = this.screen.capture();
		assertEquals(128, image.getWidth());
		assertEquals(96, image.getHeight());
		assertNull(this.screen.readFile("nothing-here"));
	}
}
