/*
 * Sends the plan's lower and upper brightness bounds so the sensor picks the level between them;
 * the reply carries no typed output.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.common.BrightnessSensorPlan;
import milato.y2.message.controller.ChangeBrightnessSensorInput;

/**
 * Lets the brightness sensor set the brightness, within the plan's bounds.
 */
public class ChangeBrightnessSensorCmd extends Y2ReqCmd<Object> {
	private final BrightnessSensorPlan plan;

	public ChangeBrightnessSensorCmd(BrightnessSensorPlan plan) {
		this.plan = plan;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		// Min and max are read from the plan each time accept runs and are passed in that order.
		return y2c.replySimple(y2c.post(new ChangeBrightnessSensorInput(this.plan.getMin(), this.plan.getMax())));
	}
}
