/*
 * Sends ScreenOnOffPlan entries, each on or off at hour, minute and second, with the list held by
 * reference.
 */
package milato.y2.message.controller;

import java.util.List;

import milato.y2.common.ScreenOnOffPlan;
import milato.y2.message.Y2InputType;

public class SchUpInput extends Y2InputType {
	private final List<ScreenOnOffPlan> plans;

	public SchUpInput(List<ScreenOnOffPlan> plans) {
		this.plans = plans;
	}
}
