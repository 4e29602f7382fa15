/*
 * Sends one clock value, e.g. System.currentTimeMillis(), to SyncTime with no conversion.
 */
package milato.y2.message.controller;

import milato.y2.message.Y2InputType;

/**
 * <code>{"time": epoch milliseconds}</code>.
 */
public class SyncTimeInput extends Y2InputType {
	private final long time;

	public SyncTimeInput(long time) {
		this.time = time;
	}
}
