package milato.y2.cmd.controller;

import java.util.Date;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.controller.SyncTimeInput;

/**
 * Sets the controller's clock to the given time, or to this machine's time when it is sent.
 */
public class SyncTimeCmd extends Y2ReqCmd<Object> {
	private final Date time;

	public SyncTimeCmd() {
		this(null);
	}

	public SyncTimeCmd(Date time) {
		this.time = time;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		long millis = this.time == null ? System.currentTimeMillis() : this.time.getTime();
		return y2c.replySimple(y2c.post(new SyncTimeInput(millis)));
	}
}
