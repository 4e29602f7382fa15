/*
 * Sends a program id and a lock flag as a LockProgramInput, true to lock and false to unlock; the
 * reply carries no typed output.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.prog.LockProgramInput;

/**
 * Locks or unlocks a program, named by its id <code>program_&lt;n&gt;</code>.
 */
public class LockProgramCmd extends Y2ReqCmd<Object> {
	private final String id;
	private final boolean lock;

	public LockProgramCmd(String id, boolean lock) {
		this.id = id;
		this.lock = lock;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new LockProgramInput(this.id, this.lock)));
	}
}
