/*
 * Carries the new width and height for ChangeScreenSize, taken as given without checks.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

public class ChangeScreenSizeInput extends Y2InputType {
	private final int width;
	private final int height;

	public ChangeScreenSizeInput(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
