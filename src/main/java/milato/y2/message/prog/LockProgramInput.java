/*
 * An input pairing a program id with a lock flag, both fixed once constructed.
 */
package milato.y2.message.prog;

import milato.y2.message.Y2InputType;

public class LockProgramInput extends Y2InputType {
	private final String id;
	private final boolean lock;

	public LockProgramInput(String id, boolean lock) {
		this.id = id;
		this.lock = lock;
	}
}
