/*
 * Carries one flag for TurnOnOff; true asks for on.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class TurnOnOffInput extends Y2InputType {
	private final boolean on;

	public TurnOnOffInput(boolean on) {
		this.on = on;
	}
}
