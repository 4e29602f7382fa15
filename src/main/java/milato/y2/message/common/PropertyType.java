package milato.y2.message.common;

/**
 * Controller properties to read or write. Only the keys that were set are sent; to read a property,
 * set it to "".
 */
public class PropertyType {
	private String controllername;
	private String screenonoffstatus;
	private String programlockedstatus;
	private String screenlockedstatus;
	private String brightness;
	private String brightnessmode;

	public void setControllerName(String controllerName) {
		this.controllername = controllerName;
	}

	public void setScreenOnOffStatus(String screenOnOffStatus) {
		this.screenonoffstatus = screenOnOffStatus;
	}

	public void setProgramLockedStatus(String programLockedStatus) {
		this.programlockedstatus = programLockedStatus;
	}

	public void setScreenLockedStatus(String screenLockedStatus) {
		this.screenlockedstatus = screenLockedStatus;
	}

	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}

	public void setBrightnessMode(String brightnessMode) {
		this.brightnessmode = brightnessMode;
	}
}
