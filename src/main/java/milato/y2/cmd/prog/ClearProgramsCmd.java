/*
 * Sends a bare "ClearPrograms" request, its name taken from the class name, and returns an untyped
 * reply.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2InputType;

/**
 * Deletes the programs and playlists and stops playing.
 */
public class ClearProgramsCmd extends Y2ReqCmd<Object> {

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new Y2InputType(getName())));
	}
}
