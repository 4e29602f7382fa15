/*
 * Sends one flag as an EnableDownloadInput, true to turn downloading on and false to turn it off,
 * and returns an untyped reply.
 */
package milato.y2.cmd.file;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.file.EnableDownloadInput;

/**
 * Turns downloading from the controller on or off.
 */
public class EnableDownloadCmd extends Y2ReqCmd<Object> {
	private final boolean enable;

	public EnableDownloadCmd(boolean enable) {
		this.enable = enable;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new EnableDownloadInput(this.enable)));
	}
}
