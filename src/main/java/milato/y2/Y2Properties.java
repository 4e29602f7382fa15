package milato.y2;

import java.util.Map;

/**
 * Controller properties.
 */
public final class Y2Properties {
	private String pid;
	private String name;
	private String barcode;
	private int width;
	private int height;
	private int controllerType;
	private String firmwareVersion;
	private String fpgaVersion;
	private String playerVersion;
	private String apssid;
	private String mac;
	private String ipMode; // dhcp or static

	Y2Properties() {

	}

	/**
	 * Loads properties from reply.
	 * 
	 * @param properties
	 *            reply of get properties.
	 */
	public void load(Map<String, Object> properties) {
		// Concatenating with "" turns a missing key into the text "null" rather than a null field.
		this.pid = "" + properties.get("pid");
		this.name = "" + properties.get("controllername");
		this.barcode = "" + properties.get("barcode");
		// parseInt needs the value's text to be a plain integer. A missing key or other text
		// throws NumberFormatException, leaving the fields above already replaced.
		this.width = Integer.parseInt("" + properties.get("width"));
		this.height = Integer.parseInt("" + properties.get("height"));
		this.controllerType = Integer.parseInt("" + properties.get("controllertype"));
		this.firmwareVersion = "" + properties.get("firmwareversion");
		this.fpgaVersion = "" + properties.get("fpgaversion");
		this.playerVersion = "" + properties.get("playerversion");
		this.apssid = "" + properties.get("apssid");
		this.mac = "" + properties.get("mac");
		this.ipMode = "" + properties.get("ipmode"); // dhcp or static
	}

	/**
	 * Gets PID of controller in type of String.
	 * 
	 * @return pid.
	 */
	public String getPid() {
		return this.pid;
	}

	/**
	 * Gets controller's name.
	 * 
	 * @return name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Gets controller's barcode.
	 * 
	 * @return barcode.
	 */
	public String getBarcode() {
		return this.barcode;
	}

	/**
	 * Gets controller's width in point.
	 * 
	 * @return width in point.
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * Gets controller's height in point.
	 * 
	 * @return height in point.
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * Gets controller's type.
	 * 
	 * @return type.
	 */
	public int getControllerType() {
		return this.controllerType;
	}

	/**
	 * Gets controller's firmware version info.
	 * 
	 * @return firmware version.
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * Gets controller's FPGA version info.
	 * 
	 * @return FPGA version.
	 */
	public String getFpgaVersion() {
		return this.fpgaVersion;
	}

	/**
	 * Gets controller's player version info.
	 * 
	 * @return player version info.
	 */
	public String getPlayerVersion() {
		return playerVersion;
	}

	/**
	 * Gets controller's AP mode SSID.
	 * 
	 * @return AP mode SSID.
	 */
	public String getApssid() {
		return this.apssid;
	}

	/**
	 * Gets controller's MAC address.
	 * 
	 * @return MAC address.
	 */
	public String getMac() {
		return this.mac;
	}

	/**
	 * Gets IP mode.
	 * 
	 * @return IP mode, <tt>dhcp</tt> or <tt>static</tt>.
	 */
	public String getIpMode() {
		return ipMode;
	}

	/**
	 * Renames local copy.
	 * 
	 * @param name
	 *            new name.
	 */
	void rename(String name) {
		// Only the cached copy changes; nothing is sent to the controller.
		this.name = name;
	}

	/**
	 * Resizes local copy.
	 * 
	 * @param width
	 *            new width in point.
	 * @param height
	 *            new height in point.
	 */
	void resize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Fixed values for simulation mode. pid, fpgaVersion, playerVersion and apssid are not set, so
	 * they stay null unless loaded earlier.
	 */
	void simulate() {
		this.name = "sim";
		this.barcode = "sim";
		this.width = 128;
		this.height = 96;
		this.controllerType = 8082;
		this.firmwareVersion = "000000";
		this.mac = "00:00:00:00:00:00";
		this.ipMode = "static"; // dhcp or static
	}

	@Override
	public String toString() {
		// Type is padded to four characters, e.g. "type:8082" or "type:  12".
		return String.format("%s(%s,%s), type:%4s, barcode:%s",
				name, width, height, controllerType, barcode);
	}
}
