/*
 * An input holding a capture width and height, both fixed once constructed.
 */
package milato.y2.message.ot;

import milato.y2.message.Y2InputType;

public class CaptureInput extends Y2InputType {
	private final int width;
	private final int height;

	public CaptureInput(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
