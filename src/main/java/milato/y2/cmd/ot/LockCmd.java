/*
 * Sends true to lock or false to unlock the screen as a LockInput and returns an untyped reply.
 */
package milato.y2.cmd.ot;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.ot.LockInput;

/**
 * Locks or unlocks the screen.
 */
public class LockCmd extends Y2ReqCmd<Object> {
	private final boolean lock;

	public LockCmd(boolean lock) {
		this.lock = lock;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new LockInput(this.lock)));
	}
}
