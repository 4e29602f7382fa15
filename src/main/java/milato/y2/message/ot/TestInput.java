/*
 * An input holding one enable flag, fixed once constructed.
 */
package milato.y2.message.ot;

import milato.y2.message.Y2InputType;

public class TestInput extends Y2InputType {
	private final boolean enable;

	public TestInput(boolean enable) {
		this.enable = enable;
	}
}
