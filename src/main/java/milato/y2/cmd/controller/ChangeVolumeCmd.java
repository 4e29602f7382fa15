/*
 * Sends one volume value as a ChangeVolumeInput and returns the untyped reply.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.controller.ChangeVolumeInput;

/**
 * Changes the volume.
 */
public class ChangeVolumeCmd extends Y2ReqCmd<Object> {
	/**
	 * Sent as given; the accepted range is up to the controller.
	 */
	private final int volume;

	public ChangeVolumeCmd(int volume) {
		this.volume = volume;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new ChangeVolumeInput(this.volume)));
	}
}
