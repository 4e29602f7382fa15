package milato.y2.common;

import java.util.Arrays;

/**
 * A brightness for each of the 48 half hours of a day; half hour 0 starts at 00:00, 47 at 23:30.
 */
public class BrightnessHalfHourPlan {
	private final int[] brightness = new int[48];

	/**
	 * @param brightness
	 *            the brightness every half hour starts with.
	 */
	public BrightnessHalfHourPlan(int brightness) {
		Arrays.fill(this.brightness, brightness);
	}

	/**
	 * @param halfHour
	 *            0 to 47.
	 * @param brightness
	 *            brightness of that half hour.
	 */
	public void setBrightness(int halfHour, int brightness) {
		this.brightness[halfHour] = brightness;
	}

	/**
	 * @return a copy of the 48 values, in the order of the day.
	 */
	public int[] getBrightness() {
		return this.brightness.clone();
	}
}
