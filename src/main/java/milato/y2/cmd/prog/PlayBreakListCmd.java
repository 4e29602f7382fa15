/*
 * Sends a playlist name with its play count and length as a PlayBreakListInput and returns an
 * untyped reply.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.prog.PlayBreakListInput;

/**
 * Plays a playlist in between, with a playing count and duration.
 */
public class PlayBreakListCmd extends Y2ReqCmd<Object> {
	private final String playlist;
	private final int count;
	/**
	 * Sent after count, in the order the constructor takes them; no unit or range is applied here.
	 */
	private final int length;

	public PlayBreakListCmd(String playlist, int count, int length) {
		this.playlist = playlist;
		this.count = count;
		this.length = length;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new PlayBreakListInput(this.playlist, this.count, this.length)));
	}
}
