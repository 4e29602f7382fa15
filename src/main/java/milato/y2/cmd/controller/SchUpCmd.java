/*
 * Collects on and off times and sends the whole list as one SchUpInput; the reply carries no typed
 * output.
 */
package milato.y2.cmd.controller;

import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.common.ScreenOnOffPlan;
import milato.y2.message.controller.SchUpInput;

/**
 * Sets the screen on/off schedule, its entries in the order they were added.
 */
public class SchUpCmd extends Y2ReqCmd<Object> {
	/**
	 * Keeps entries in call order and allows duplicates. accept does not clear the list, so
	 * sending twice sends the same entries.
	 */
	private final List<ScreenOnOffPlan> plans = new ArrayList<ScreenOnOffPlan>();

	/**
	 * Hour, minute and second are stored as given.
	 */
	public void addTurnOn(int hour, int minute, int sec) {
		this.plans.add(new ScreenOnOffPlan(true, hour, minute, sec));
	}

	public void addTurnOff(int hour, int minute, int sec) {
		this.plans.add(new ScreenOnOffPlan(false, hour, minute, sec));
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new SchUpInput(this.plans)));
	}
}
