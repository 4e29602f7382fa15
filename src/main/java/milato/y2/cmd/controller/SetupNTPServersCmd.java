package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.controller.SetupNTPServersInput;

/**
 * Turns time synchronization by NTP on or off; a zone and servers left unset are not sent.
 */
public class SetupNTPServersCmd extends Y2ReqCmd<Object> {
	private final boolean enable;
	private String zone;
	private String[] servers;

	public SetupNTPServersCmd(boolean enable) {
		this.enable = enable;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public void setServers(String... servers) {
		this.servers = servers;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new SetupNTPServersInput(this.enable, this.zone, this.servers)));
	}
}
