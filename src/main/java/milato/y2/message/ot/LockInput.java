/*
 * An input holding one lock flag, fixed once constructed.
 */
package milato.y2.message.ot;

import milato.y2.message.Y2InputType;

public class LockInput extends Y2InputType {
	private final boolean lock;

	public LockInput(boolean lock) {
		this.lock = lock;
	}
}
