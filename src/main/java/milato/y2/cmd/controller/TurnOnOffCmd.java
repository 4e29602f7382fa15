/*
 * Sends true to turn the screen on or false to turn it off as a TurnOnOffInput; the reply has no
 * typed output.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.controller.TurnOnOffInput;

/**
 * Turns the screen on or off.
 */
public class TurnOnOffCmd extends Y2ReqCmd<Object> {
	private final boolean on;

	public TurnOnOffCmd(boolean on) {
		this.on = on;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new TurnOnOffInput(this.on)));
	}
}
