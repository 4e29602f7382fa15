/*
 * Holds the array by reference, e.g. the 48-value copy from BrightnessHalfHourPlan.getBrightness,
 * for ChangeBrightnessHalfHour.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class ChangeBrightnessHalfHourInput extends Y2InputType {
	private final int[] brightness;

	public ChangeBrightnessHalfHourInput(int[] brightness) {
		this.brightness = brightness;
	}
}
