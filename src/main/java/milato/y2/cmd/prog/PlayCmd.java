/*
 * Sends a play type and a playlist's remote name, such as the md5 that writePlaylist returns, as a
 * PlayInput and returns an untyped reply.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.prog.PlayInput;

/**
 * Plays a playlist, named by its remote name.
 */
public class PlayCmd extends Y2ReqCmd<Object> {
	/**
	 * Passed through as given; the values it accepts are up to the controller.
	 */
	private final String type;
	private final String playlist;

	public PlayCmd(String type, String playlist) {
		this.type = type;
		this.playlist = playlist;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new PlayInput(this.type, this.playlist)));
	}
}
