package milato.y2.message.sensor;

import java.util.List;

/**
 * The names of the buses that sensors can be on.
 */
public class ListSensorBusOutput {
	private List<String> buses;

	public List<String> getBuses() {
		return this.buses;
	}
}
