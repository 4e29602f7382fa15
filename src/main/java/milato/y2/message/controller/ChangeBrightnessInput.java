/*
 * Sends one brightness value to ChangeBrightness, with no range check here.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class ChangeBrightnessInput extends Y2InputType {
	private final int brightness;

	public ChangeBrightnessInput(int brightness) {
		this.brightness = brightness;
	}
}
