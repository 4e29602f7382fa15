/*
 * Carries a sensor brightness range as min and max, unchecked, so min above max passes through.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class ChangeBrightnessSensorInput extends Y2InputType {
	private final int min;
	private final int max;

	public ChangeBrightnessSensorInput(int min, int max) {
		this.min = min;
		this.max = max;
	}
}
