/*
 * Sends a new width and height in pixels as a ChangeScreenSizeInput and returns the controller's
 * untyped reply.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.controller.ChangeScreenSizeInput;

/**
 * Changes the screen size, in pixels.
 */
public class ChangeScreenSizeCmd extends Y2ReqCmd<Object> {
	private final int width;
	private final int height;

	public ChangeScreenSizeCmd(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		// Width goes first, then height, both as given.
		return y2c.replySimple(y2c.post(new ChangeScreenSizeInput(this.width, this.height)));
	}
}
