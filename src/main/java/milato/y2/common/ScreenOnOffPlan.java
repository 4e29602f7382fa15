package milato.y2.common;

/**
 * One entry of the screen on/off schedule: turn the screen on or off at a time of day.
 */
public class ScreenOnOffPlan {
	private final boolean on;
	private final int hour;
	private final int minute;
	private final int sec;

	public ScreenOnOffPlan(boolean on, int hour, int minute, int sec) {
		this.on = on;
		this.hour = hour;
		this.minute = minute;
		this.sec = sec;
	}

	public boolean isOn() {
		return this.on;
	}

	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}

	public int getSec() {
		return this.sec;
	}
}
