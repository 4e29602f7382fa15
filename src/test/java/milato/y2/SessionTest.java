package milato.y2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.google.gson.reflect.TypeToken;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Response;
import milato.y2.message.disk.QueryDiskListOutput;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;

class SessionTest extends StandInCase {
	private static final String LOG4J = "src/test/resources/log4j.properties";

	@Test
	void initialKeepsTheDriverUnlessAskedForOkHttp() throws Exception {
		String driver = Y2HttpClient.driver;
		try {
			Y2Env.initial();
			Y2Env.initial(LOG4J);
			Y2Env.initial(false);
			assertEquals(driver, Y2HttpClient.driver);

			Y2Env.initial(LOG4J, true);
			assertEquals("milato.y2.http.ok.Y2OkHttpClient", Y2HttpClient.driver);
			Y2Screen ok = new Y2Screen(this.standIn.getUrl());
			assertTrue(ok.login("guest", "guest"));
			assertTrue(ok.turnOff());
			assertEquals("off", this.standIn.getProperty("screenonoffstatus"));
			ok.logout();
		} finally {
			Y2HttpClient.driver = driver;
		}
	}

	@Test
	void loginReadsPropertiesAndAWrongPasswordThrows() throws Exception {
		assertEquals("standin", this.screen.getName());
		assertEquals(128, this.screen.getWidth());
		assertEquals(96, this.screen.getHeight());
		assertEquals(8082, this.screen.getProperties().getControllerType());

		assertThrows(Y2Exception.class, () -> new Y2Screen(this.standIn.getUrl()).login("guest", "wrong"));

		this.screen.logout();
		assertThrows(Y2Exception.class, () -> this.screen.turnOn());
	}

	@Test
	void aCallAfterTheExpiredTimeLogsInAgain() throws Exception {
		String session = this.screen.getController().getSessionId();
		Field expired = Y2Controller.class.getDeclaredField("sessionExpired");
		expired.setAccessible(true);
		expired.setLong(this.screen.getController(), 0);

		assertTrue(this.screen.turnOn());
		assertNotEquals(session, this.screen.getController().getSessionId());
	}

	@Test
	void noArgScreenReadsTheAddressSetting() throws Exception {
		System.setProperty("y2.url", this.standIn.getUrl());
		try {
			Y2Screen fromSetting = new Y2Screen();
			assertEquals(this.standIn.getUrl(), fromSetting.getUrl());
			assertTrue(fromSetting.login("guest", "guest"));
			fromSetting.logout();
		} finally {
			System.clearProperty("y2.url");
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "milato.y2.http.Y2ApacheHttpClient", "milato.y2.http.ok.Y2OkHttpClient" })
	void postConvertsRepliesAndUploadsThroughEachDriver(String driver) throws Exception {
		String saved = Y2HttpClient.driver;
		Y2HttpClient.driver = driver;
		Y2Controller y2c = new Y2Controller(this.standIn.getUrl());
		try {
			assertTrue(y2c.logIn());
			assertTrue(y2c.replySimple(y2c.post(new Y2InputType("Stop"))).isOk());
			Y2ReplyCmd<Map<String, Object>> props = y2c.replyMap(y2c.post(new Y2InputType("ReadProperties")));
			assertEquals("128", props.getValue().get("width"));
			Y2ReplyCmd<QueryDiskListOutput> disks = y2c.replyObject(y2c.post(new Y2InputType("QueryDiskList")),
					new TypeToken<Y2Response<QueryDiskListOutput>>() {
					}.getType());
			assertTrue(disks.getValue().getItems().contains("sd"));

			File file = new File(png("a.png", 8, 8, Color.green));
			byte[] data = Files.readAllBytes(file.toPath());
			assertEquals(200, y2c.uploadFile(file, SecureHash.md5(data), Y2HttpClient.FileType.BINARY));
			byte[] other = "other".getBytes("utf-8");
			assertEquals(200, y2c.uploadBinary(other, SecureHash.md5(other)));
			assertArrayEquals(data, y2c.download(SecureHash.md5(data)));
			assertArrayEquals(other, this.standIn.getUpload(SecureHash.md5(other)));

			DynamicPlayFile dyn = new DynamicPlayFile();
			dyn.createArea(0, 0, 8, 8).addImageSection(file.getPath());
			assertEquals(200, y2c.uploadDynamic(dyn.generate()));
			assertArrayEquals(data, this.standIn.getDynamicFiles().get("0_0"));
		} finally {
			y2c.logOut();
			Y2HttpClient.driver = saved;
		}
	}

	@Test
	void simulationLogsInCommandsAndWritesWithoutAController() throws Exception {
		Y2Env.SIMULATION = true;
		try {
			Y2Screen sim = new Y2Screen("http://127.0.0.1:9");
			assertTrue(sim.login("guest", "guest"));
			assertEquals(128, sim.getWidth());
			assertTrue(sim.turnOn());

			TextArea area = new TextArea(0, 0, 64, 32);
			area.addTextSection("simulated");
			ProgramPlayFile program = new ProgramPlayFile(1);
			program.addArea(area);
			assertTrue(sim.writePlaylist(program).matches("[0-9a-f]{32}"));
		} finally {
			Y2Env.SIMULATION = false;
		}
	}
}
