package milato.y2.cmd.controller;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2InputType;

/**
 * Reads the controller state: screen on/off, playing, break list, storage, test, time.
 */
public class GetStateCmd extends Y2ReqCmd<Map<String, Object>> {

	@Override
	public Y2ReplyCmd<Map<String, Object>> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replyMap(y2c.post(new Y2InputType(getName())));
	}
}
