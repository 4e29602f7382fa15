/*
 * An input naming one sensor bus, fixed once constructed.
 */
package milato.y2.message.sensor;

import milato.y2.message.Y2InputType;

public class ScanSensorsInput extends Y2InputType {
	private final String bus;

	public ScanSensorsInput(String bus) {
		this.bus = bus;
	}
}
