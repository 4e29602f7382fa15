/*
 * Writes the fields set in a PropertyType as a PropertyInput named "SetProperty" and returns an
 * untyped reply.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.PropertyType;
import milato.y2.message.controller.PropertyInput;

/**
 * Writes the properties that are set in the given type.
 */
public class SetPropertyCmd extends Y2ReqCmd<Object> {
	private final PropertyType property;

	public SetPropertyCmd(PropertyType property) {
		this.property = property;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		// Built the same way as in GetPropertyCmd; the function name from getName is what sets
		// this write apart from that read.
		return y2c.replySimple(y2c.post(new PropertyInput(getName(), this.property)));
	}
}
