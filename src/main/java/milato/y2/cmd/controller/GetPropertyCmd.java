/*
 * Reads the controller properties marked in a PropertyType and parses the reply into a map from
 * name to value.
 */
package milato.y2.cmd.controller;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.PropertyType;
import milato.y2.message.controller.PropertyInput;

/**
 * Reads the properties that are set (to "") in the given type.
 */
public class GetPropertyCmd extends Y2ReqCmd<Map<String, Object>> {
	private final PropertyType property;

	public GetPropertyCmd(PropertyType property) {
		this.property = property;
	}

	@Override
	public Y2ReplyCmd<Map<String, Object>> accept(Y2Controller y2c) throws Y2Exception {
		// getName strips "Cmd" from "GetPropertyCmd", so PropertyInput carries "GetProperty" as
		// its function name.
		return y2c.replyMap(y2c.post(new PropertyInput(getName(), this.property)));
	}
}
