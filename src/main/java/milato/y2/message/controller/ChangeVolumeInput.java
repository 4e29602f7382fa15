/*
 * Carries one volume level for ChangeVolume, taken as given.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class ChangeVolumeInput extends Y2InputType {
	private final int volume;

	public ChangeVolumeInput(int volume) {
		this.volume = volume;
	}
}
