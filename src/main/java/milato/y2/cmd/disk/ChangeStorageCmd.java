/*
 * Sends the name of the storage to switch to as a ChangeStorageInput and returns an untyped reply.
 */
package milato.y2.cmd.disk;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.disk.ChangeStorageInput;

/**
 * Changes the storage in use.
 */
public class ChangeStorageCmd extends Y2ReqCmd<Object> {
	private final String storage;

	public ChangeStorageCmd(String storage) {
		this.storage = storage;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new ChangeStorageInput(this.storage)));
	}
}
