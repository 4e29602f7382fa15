/*
 * Sends a bare "Reboot" request and parses the reply into a RebootOutput.
 */
package milato.y2.cmd.controller;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Response;
import milato.y2.message.controller.RebootOutput;

/**
 * Reboots the controller; the reply tells how long to wait.
 */
public class RebootCmd extends Y2ReqCmd<RebootOutput> {

	@Override
	public Y2ReplyCmd<RebootOutput> accept(Y2Controller y2c) throws Y2Exception {
		// The anonymous TypeToken keeps the generic type Y2Response<RebootOutput> at runtime, so
		// Gson can build the output object.
		return y2c.replyObject(y2c.post(new Y2InputType(getName())),
				new TypeToken<Y2Response<RebootOutput>>() {
				}.getType());
	}
}
