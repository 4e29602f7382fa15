/*
 * Sends the plan's brightness for each half hour in one ChangeBrightnessHalfHourInput and returns
 * the untyped reply.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.message.controller.ChangeBrightnessHalfHourInput;

/**
 * Sets a brightness for each half hour of the day.
 */
public class ChangeBrightnessHalfHourCmd extends Y2ReqCmd<Object> {
	private final BrightnessHalfHourPlan plan;

	public ChangeBrightnessHalfHourCmd(BrightnessHalfHourPlan plan) {
		this.plan = plan;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		// The plan is read when accept runs, not in the constructor, so changes made to it before
		// sending are included.
		return y2c.replySimple(y2c.post(new ChangeBrightnessHalfHourInput(this.plan.getBrightness())));
	}
}
