/*
 * Y2Screen wraps one Y2Controller and turns each screen operation into a command object that is
 * sent to it through accept. Most methods reduce the reply to an isOk boolean, to a value from the
 * reply, or to a sentinel (null, -1 or "-1") when the reply is not ok. Property reads set only the
 * wanted PropertyType field, to an empty string, and then look up the lowercase key in the
 * returned map. Uploads go through Y2ResourceManager, where initial must succeed before any write
 * and finish runs in a finally block. reboot and restart close the controller connection when the
 * device accepts them.
 */
package milato.y2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.controller.ChangeBrightnessCmd;
import milato.y2.cmd.controller.ChangeBrightnessHalfHourCmd;
import milato.y2.cmd.controller.ChangeBrightnessSensorCmd;
import milato.y2.cmd.controller.ChangeScreenSizeCmd;
import milato.y2.cmd.controller.ChangeVolumeCmd;
import milato.y2.cmd.controller.GetPropertyCmd;
import milato.y2.cmd.controller.GetStateCmd;
import milato.y2.cmd.controller.RebootCmd;
import milato.y2.cmd.controller.Reset2FactoryCmd;
import milato.y2.cmd.controller.RestartCmd;
import milato.y2.cmd.controller.SchDownCmd;
import milato.y2.cmd.controller.SchUpCmd;
import milato.y2.cmd.controller.SetPropertyCmd;
import milato.y2.cmd.controller.SetupNTPServersCmd;
import milato.y2.cmd.controller.SyncTimeCmd;
import milato.y2.cmd.controller.TurnOnOffCmd;
import milato.y2.cmd.disk.ChangeStorageCmd;
import milato.y2.cmd.disk.QueryDiskCmd;
import milato.y2.cmd.disk.QueryDiskListCmd;
import milato.y2.cmd.font.CheckFontsCmd;
import milato.y2.cmd.font.DeleteFontsCmd;
import milato.y2.cmd.font.InstallFontsCmd;
import milato.y2.cmd.font.QueryFontsCmd;
import milato.y2.cmd.ot.CaptureCmd;
import milato.y2.cmd.ot.LockCmd;
import milato.y2.cmd.ot.TestCmd;
import milato.y2.cmd.prog.CheckPlayerCmd;
import milato.y2.cmd.prog.ClearMaterialCmd;
import milato.y2.cmd.prog.ClearProgramsCmd;
import milato.y2.cmd.prog.LockProgramCmd;
import milato.y2.cmd.prog.PlayBreakListCmd;
import milato.y2.cmd.prog.PlayCmd;
import milato.y2.cmd.prog.StopBreakListCmd;
import milato.y2.cmd.prog.StopCmd;
import milato.y2.cmd.sensor.QuerySensorBusesCmd;
import milato.y2.cmd.sensor.QuerySensorsCmd;
import milato.y2.cmd.sensor.ScanSensorsCmd;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.common.BrightnessSensorPlan;
import milato.y2.common.ScreenOnOffPlan;
import milato.y2.common.Y2ImageIO;
import milato.y2.message.common.PropertyType;
import milato.y2.message.controller.RebootOutput;
import milato.y2.message.disk.QueryDiskListOutput;
import milato.y2.message.disk.QueryDiskOutput;
import milato.y2.message.font.InstallFontOutput;
import milato.y2.message.font.QueryFontExistOutput;
import milato.y2.message.font.QueryFontOutput;
import milato.y2.message.ot.ScreenCaptureOutput;
import milato.y2.message.prog.CheckPlayerOutput;
import milato.y2.message.sensor.ListSensorBusOutput;
import milato.y2.message.sensor.ListSensorOutput;
import milato.y2.message.sensor.SearchSensorOutput;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

public class Y2Screen {

	/**
	 * Every command in this class is sent through this one controller; it is assigned once, in a
	 * constructor, and never replaced.
	 */
	private final Y2Controller y2c;

	public Y2Screen() {
		y2c = new Y2Controller();
	}

	/**
	 * The url is kept by the controller, and getUrl reads it back from there.
	 */
	public Y2Screen(String url) {
		y2c = new Y2Controller(url);
	}

	/**
	 * getName, getWidth and getHeight read the cached Y2Properties held by the controller and send
	 * no command, so they reflect only what rename and resize have stored locally.
	 */
	public String getName() {
		return y2c.getProperties().getName();
	}

	public int getWidth() {
		return y2c.getProperties().getWidth();
	}

	public int getHeight() {
		return y2c.getProperties().getHeight();
	}

	public int getExpiredTime() {
		return y2c.getExpiredTime();
	}

	public void setExpiredTime(int expiredTime) {
		y2c.setExpiredTime(expiredTime);
	}

	public String getUrl() {
		return y2c.getUrl();
	}

	/**
	 * Returns whatever the controller's logIn reports; a Y2Exception from it reaches the caller
	 * unchanged.
	 */
	public boolean login(String userName, String password)
			throws Y2Exception {
		return y2c.logIn(userName, password);
	}

	public void logout() {
		y2c.logOut();
	}

	public Y2Properties getProperties() {
		return y2c.getProperties();
	}

	public Y2Controller getController() {
		return this.y2c;
	}

	/**
	 * Only the controller name is set on the PropertyType, so SetPropertyCmd carries that single
	 * property. The local cache is renamed only after an ok reply, so a refused rename leaves the
	 * cached name unchanged.
	 */
	public boolean rename(String name) throws Y2Exception {
		PropertyType prop = new PropertyType();
		prop.setControllerName(name);
		SetPropertyCmd cmd = new SetPropertyCmd(prop);
		if (cmd.accept(y2c).isOk()) {
			y2c.getProperties().rename(name);
			return true;
		}
		return false;
	}

	public boolean changeStorage(String storage) throws Y2Exception {
		return new ChangeStorageCmd(storage).accept(y2c).isOk();
	}

	/**
	 * On an ok reply the controller is closed before returning, and the caller receives the
	 * device's reported maximum wait time. A refused reboot returns -1 and leaves the connection
	 * open.
	 */
	public int reboot() throws Y2Exception {
		Y2ReplyCmd<RebootOutput> result = new RebootCmd().accept(y2c);
		if (result.isOk()) {
			y2c.close();
			return result.getValue().getMaxWaitTime();
		}
		return -1;
	}

	public int restart() throws Y2Exception {
		boolean result = new RestartCmd().accept(y2c).isOk();
		if (result) {
			y2c.close();
		}
		// An accepted restart closes the controller connection and returns 40; a refused one
		// returns -1.
		return result ? 40 : -1;
	}

	/**
	 * Reports only whether the device accepted the reset.
	 */
	public boolean reset2Factory() throws Y2Exception {
		return new Reset2FactoryCmd().accept(y2c).isOk();
	}

	public boolean changeBrightness(int brightness) throws Y2Exception {
		return new ChangeBrightnessCmd(brightness).accept(y2c).isOk();
	}

	/**
	 * Overloads are chosen by argument type: a plain int sets a fixed level, this plan sends a
	 * half-hour schedule, and the sensor plan below sends a sensor-driven plan.
	 */
	public boolean changeBrightness(BrightnessHalfHourPlan plan) throws Y2Exception {
		return new ChangeBrightnessHalfHourCmd(plan).accept(y2c).isOk();
	}

	public boolean changeBrightness(BrightnessSensorPlan plan) throws Y2Exception {
		return new ChangeBrightnessSensorCmd(plan).accept(y2c).isOk();
	}

	/**
	 * Returns null rather than an empty list when the reply is not ok, so callers must check for
	 * null.
	 */
	public List<String> queryDisks() throws Y2Exception {
		Y2ReplyCmd<QueryDiskListOutput> result = new QueryDiskListCmd().accept(y2c);
		return result.isOk() ? result.getValue().getItems() : null;
	}

	public QueryDiskOutput checkDisk(String storage) throws Y2Exception {
		Y2ReplyCmd<QueryDiskOutput> result = new QueryDiskCmd(storage).accept(y2c);
		return result.isOk() ? result.getValue() : null;
	}

	public boolean changeVolume(int volume) throws Y2Exception {
		return new ChangeVolumeCmd(volume).accept(y2c).isOk();
	}

	public boolean turnOn() throws Y2Exception {
		return new TurnOnOffCmd(true).accept(y2c).isOk();
	}

	public boolean turnOff() throws Y2Exception {
		return new TurnOnOffCmd(false).accept(y2c).isOk();
	}

	public boolean lock() throws Y2Exception {
		return new LockCmd(true).accept(y2c).isOk();
	}

	public boolean unlock() throws Y2Exception {
		return new LockCmd(false).accept(y2c).isOk();
	}

	public boolean test(boolean enabled) throws Y2Exception {
		return new TestCmd(enabled).accept(y2c).isOk();
	}

	/**
	 * Each plan becomes a turn-on or turn-off entry according to isOn, in argument order. With no
	 * plans, an empty SchUpCmd is still sent.
	 */
	public boolean scheduleUp(ScreenOnOffPlan... plans)
			throws Y2Exception {
		SchUpCmd cmd = new SchUpCmd();
		for (ScreenOnOffPlan plan : plans) {
			if (plan.isOn()) {
				cmd.addTurnOn(plan.getHour(), plan.getMinute(),
						plan.getSec());
			} else {
				cmd.addTurnOff(plan.getHour(), plan.getMinute(),
						plan.getSec());
			}
		}
		return cmd.accept(y2c).isOk();
	}

	public boolean scheduleDown() throws Y2Exception {
		return new SchDownCmd().accept(y2c).isOk();
	}

	/**
	 * The empty string marks screenonoffstatus as requested. The result is true only when the
	 * value equals "on" exactly, so false does not tell an off screen apart from a failed query.
	 */
	public boolean isScreenOn() throws Y2Exception {
		PropertyType p = new PropertyType();
		p.setScreenOnOffStatus("");
		Y2ReplyCmd<Map<String, Object>> result = new GetPropertyCmd(p)
				.accept(y2c);
		if (result.isOk()) {
			return "on".equals(result.getValue().get("screenonoffstatus"));
		}
		return false;
	}

	/**
	 * As with rename, the cached width and height change only after the device accepts the new
	 * size. capture relies on these cached values.
	 */
	public boolean resize(int w, int h) throws Y2Exception {
		if (new ChangeScreenSizeCmd(w, h).accept(y2c).isOk()) {
			y2c.getProperties().resize(w, h);
			return true;
		}
		return false;
	}

	public boolean syncTime() throws Y2Exception {
		return new SyncTimeCmd().accept(y2c).isOk();
	}

	public boolean syncTime(Date time2Now) throws Y2Exception {
		return new SyncTimeCmd(time2Now).accept(y2c).isOk();
	}

	/**
	 * Playback is stopped first, and PlayCmd is sent only when that stop is ok. A refused stop
	 * returns false without any attempt to play.
	 */
	public boolean play(String playlist) throws Y2Exception {
		boolean result = false;
		if (new StopCmd().accept(y2c).isOk()) {
			result = new PlayCmd("program", playlist).accept(y2c).isOk();
		}
		return result;
	}

	/**
	 * Play resource with specified playing count and duration.
	 * 
	 * @param playlist      PLAYLIST RESOURCE path
	 * @param playingCount  playing count
	 * @param playingLength playing duration
	 * @return playing result
	 * @throws Y2Exception on error
	 */
	public boolean playInstContent(String playlist, int playingCount,
			int playingLength) throws Y2Exception {
		// The count and length are passed straight to PlayBreakListCmd; stopPlayingInstContent
		// sends the matching StopBreakListCmd.
		return new PlayBreakListCmd(playlist, playingCount,
				playingLength).accept(y2c).isOk();
	}

	public boolean stopPlaying() throws Y2Exception {
		return new StopCmd().accept(y2c).isOk();
	}

	public boolean stopPlayingInstContent() throws Y2Exception {
		return new StopBreakListCmd().accept(y2c).isOk();
	}

	/**
	 * Same property pattern as isScreenOn: only the exact value "on" yields true, and a failed
	 * query yields false.
	 */
	public boolean isLockProgram() throws Y2Exception {
		PropertyType p = new PropertyType();
		p.setProgramLockedStatus("");
		Y2ReplyCmd<Map<String, Object>> result = new GetPropertyCmd(p)
				.accept(y2c);
		if (result.isOk()) {
			return "on".equals(result.getValue().get("programlockedstatus"));
		}
		return false;
	}

	/**
	 * The program is addressed by name, so programNo 3 becomes "program_3".
	 */
	public boolean lockProgram(int programNo) throws Y2Exception {
		return new LockProgramCmd("program_" + programNo, true)
				.accept(y2c).isOk();
	}

	public boolean unlockProgram(int programNo) throws Y2Exception {
		return new LockProgramCmd("program_" + programNo, false)
				.accept(y2c).isOk();
	}

	public QueryFontOutput queryFonts() throws Y2Exception {
		Y2ReplyCmd<QueryFontOutput> reply = new QueryFontsCmd().accept(y2c);
		return reply.isOk() ? reply.getValue() : null;
	}

	/**
	 * Unlike queryFonts, a failed reply gives an empty list, not null. A null lang keeps every
	 * family; otherwise only names whose family language equals lang are kept, so with "en" any
	 * other or null language is skipped. Duplicate families across system fonts are kept.
	 */
	public List<String> queryFontNames(String lang) throws Y2Exception {
		List<String> names = new ArrayList<String>();
		Y2ReplyCmd<QueryFontOutput> reply = new QueryFontsCmd().accept(y2c);
		if (!reply.isOk()) {
			return names;
		}
		for (QueryFontOutput.FontType ft : reply.getValue().getSystemFonts()) {
			for (QueryFontOutput.FontNameType fnt : ft.getFontNames()) {
				if (lang != null && !lang.equals(fnt.getFamilyLang())) {
					continue;
				}
				names.add(fnt.getFamily());
			}
		}
		return names;
	}

	public boolean deleteFonts(String... fontNames) throws Y2Exception {
		return new DeleteFontsCmd(fontNames).accept(y2c).isOk();
	}

	/**
	 * Returns null when the reply is not ok.
	 */
	public List<QueryFontExistOutput.FontType> checkFonts(String... fontNames) throws Y2Exception {
		Y2ReplyCmd<QueryFontExistOutput> reply = new CheckFontsCmd(fontNames)
				.accept(y2c);
		return reply.isOk() ? reply.getValue().getItems() : null;
	}

	/**
	 * Install one font
	 * 
	 * @return MaxWaitTime(s) when waiting for finishing. -1 for error.
	 */
	public int installFont(String filePath) throws Y2Exception {
		// If initial fails, -1 is returned and nothing is uploaded. finish runs even when
		// writeFont throws, and only after that is the install command sent with the id that
		// writeFont returned.
		Y2ResourceManager mgr = Y2ResourceManager.instance(this);
		if (!mgr.initial()){
			return -1;
		}
		String id;
		try {
			id = mgr.writeFont(filePath);
		} finally {
			mgr.finish();
		}
		Y2ReplyCmd<InstallFontOutput> reply = new InstallFontsCmd(id)
				.accept(y2c);
		return reply.isOk() ? reply.getValue().getMaxWaitTime() : -1;

	}

	/**
	 * querySensorBuses and querySensors return null when the reply is not ok.
	 */
	public List<String> querySensorBuses() throws Y2Exception {
		Y2ReplyCmd<ListSensorBusOutput> reply = new QuerySensorBusesCmd()
				.accept(this.y2c);
		return reply.isOk() ? reply.getValue().getBuses() : null;
	}

	public List<ListSensorOutput.SensorType> querySensors() throws Y2Exception {
		Y2ReplyCmd<ListSensorOutput> reply = new QuerySensorsCmd()
				.accept(this.y2c);
		return reply.isOk() ? reply.getValue().getSensorList() : null;
	}

	/**
	 * Scan sensors
	 * 
	 * @return MaxWaitTime(s). -1 for error.
	 */
	public int scanSensors(String bus) throws Y2Exception {
		// The device reports a wait time here, so the scan result has to be read later with
		// querySensors.
		Y2ReplyCmd<SearchSensorOutput> reply = new ScanSensorsCmd(bus)
				.accept(this.y2c);
		return reply.isOk() ? reply.getValue().getMaxWaitTime() : -1;
	}

	public CheckPlayerOutput checkPlayer() throws Y2Exception {
		Y2ReplyCmd<CheckPlayerOutput> reply = new CheckPlayerCmd().accept(y2c);
		return reply.isOk() ? reply.getValue() : null;
	}

	/**
	 * The value is concatenated with "", so a missing key yields the text "null". A failed reply
	 * yields "-1".
	 */
	public String checkLocked() throws Y2Exception {
		PropertyType p = new PropertyType();
		p.setScreenLockedStatus("");
		Y2ReplyCmd<Map<String, Object>> reply = new GetPropertyCmd(p).accept(y2c);
		if (!reply.isOk()) {
			return "-1";
		}
		return reply.getValue().get("screenlockedstatus") + "";
	}

	/**
	 * Both properties come back in one reply and are joined with a comma: a brightness of 80 gives
	 * "80," followed by the mode value. A missing key shows up as "null", and a failed reply gives
	 * "-1".
	 */
	public String checkBrightness() throws Y2Exception {
		PropertyType p = new PropertyType();
		p.setBrightness("");
		p.setBrightnessMode("");
		Y2ReplyCmd<Map<String, Object>> reply = new GetPropertyCmd(p).accept(y2c);
		if (!reply.isOk()) {
			return "-1";
		}
		return reply.getValue().get("brightness") + "," + reply.getValue().get("brightnessmode");
	}
	
	/**
	 * Returns the raw state map, or null when the reply is not ok.
	 */
	public Map<String,Object> checkState() throws Y2Exception {
		Y2ReplyCmd<Map<String,Object>> reply = new GetStateCmd().accept(y2c);
		if (!reply.isOk()) {
			return null;
		}
		return reply.getValue();
	}


	// ---- logic endpoints.
	/**
	 * Clear play resources(stop instant contents playing, stop playing, clear programs, clear material).
	 * 
	 * @throws Y2Exception on error
	 */
	public void clearPlayResources() throws Y2Exception {
		// The steps run in a fixed order: stop the break list, stop playback, clear programs,
		// clear material. Replies are ignored, so one refused step does not stop the rest, but a
		// Y2Exception aborts the remaining steps.
		new StopBreakListCmd().accept(y2c);
		new StopCmd().accept(y2c);
		new ClearProgramsCmd().accept(y2c);
		new ClearMaterialCmd().accept(y2c);
	}
	
	/**
	 * Enable NTP for time synchronizing
	 * 
	 * @param zone timezone
	 * @param ntpServers NTP servers
	 */
	public boolean enableNTP(String zone, String... ntpServers) throws Y2Exception{
		// The zone and servers are set on the command before it is sent; disableNTP sends the
		// command with neither set.
		SetupNTPServersCmd cmd = new SetupNTPServersCmd(true);
		cmd.setZone(zone);
		cmd.setServers(ntpServers);
		return cmd.accept(y2c).isOk();
	}
	
	/**
	 * Disable NTP for time synchronizing
	 * 
	 */
	public boolean disableNTP() throws Y2Exception{
		return new SetupNTPServersCmd(false).accept(y2c).isOk();
	}

	
	/**
	 * Generate list remote resources from play-files.
	 * 
	 * @param playFiles list play-files
	 * @return The id of these generated resources, or null if the resource manager could not be initialized.
	 * 
	 * @throws Y2Exception on error
	 */
	public synchronized String writePlaylist(ProgramPlayFile... playFiles)
			throws Y2Exception {
		// Wraps the varargs in a list and delegates. Both overloads lock this screen, and Java
		// monitors are reentrant, so the nested call does not block.
		return writePlaylist(Arrays.asList(playFiles));
	}
	
	/**
	 * The method is synchronized, so writes made through the same screen do not overlap inside the
	 * resource manager. It returns null when initial fails, and finish always runs after a write
	 * attempt, even one that throws.
	 */
	public synchronized String writePlaylist(List<ProgramPlayFile> playFiles)
			throws Y2Exception {
		String id = null;
		Y2ResourceManager mgr = Y2ResourceManager.instance(this);
		if (mgr.initial()) {
			try {
				id = mgr.writePlaylist(playFiles);
			} finally {
				mgr.finish();
			}
		}
		return id;
	}
	
	/**
	 * Generate program remote resources from a @ProgramFile.
	 * 
	 * @param pgFile program file
	 * @return The id of these generated resources, or null if the resource manager could not be initialized.
	 * 
	 * @throws Y2Exception on error
	 */
	public synchronized String writeProgramOnly(ProgramFile pgFile)
			throws Y2Exception {
		// Follows the same initial, write, finally-finish sequence as writePlaylist, but for a
		// single program file.
		String id = null;
		Y2ResourceManager mgr = Y2ResourceManager.instance(this);
		if (mgr.initial()) {
			try {
				id = mgr.writeProgramFile(pgFile);
			} finally {
				mgr.finish();
			}
		}
		return id;
	}
	
	/**
	 * Read file from controller storage
	 * @param remotePath file path of the controller storage
	 * @return file data
	 * @throws Y2Exception on error
	 */
	public byte[] readFile(String remotePath) throws Y2Exception {
		// Downloads directly through the controller, without the resource manager.
		return y2c.download(remotePath);
	}

	/**
	 * Capture current screen and read the output image.
	 * 
	 * @return the rendered image
	 * 
	 * @throws Y2Exception on error
	 * @throws IOException on error
	 */
	public BufferedImage capture() throws Y2Exception, IOException {
		// The capture is requested at the cached width and height. The device then needs time to
		// write the image file, and a failed capture request returns null.
		Y2ReplyCmd<ScreenCaptureOutput> reply = new CaptureCmd(getWidth(), getHeight())
				.accept(y2c);
		if (!reply.isOk()) {
			return null;
		}
		try {
			// minWaitTime is in seconds, so a value of 2 sleeps for 2000 ms. Any exception during
			// the sleep, including an interrupt, is swallowed, and the file is read anyway.
			Thread.sleep(1000 * reply.getValue().getMinWaitTime());
		} catch (Exception e) {
		}

		// The file path comes from the capture reply, and the downloaded bytes are decoded by
		// Y2ImageIO.
		byte[] data = readFile(reply.getValue().getFilePath());
		return Y2ImageIO.read(data);
	}
	
	
	// --- extensions
	public Y2BulletinManager bulletin() {
		// Each call builds a new manager bound to this screen. The manager instances are not
		// cached, but they share this screen's controller.
		return new Y2BulletinManager(this);
	}
	
	public Y2DynamicManager dynamic() {
		return new Y2DynamicManager(this);
	}
	
	public Y2DiagnosisTool diagnosis() {
		return new Y2DiagnosisTool(this);
	}
}
