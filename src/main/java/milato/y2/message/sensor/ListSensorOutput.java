/*
 * Reply holding the list of sensors, each giving its bus, id and type as strings. Nothing here
 * assigns a field; getSensorList returns the stored list itself.
 */
package milato.y2.message.sensor;

import java.util.List;

/**
 * The reply of QuerySensors: the sensors found.
 */
public class ListSensorOutput {
	private List<SensorType> sensorlist;

	public List<SensorType> getSensorList() {
		return this.sensorlist;
	}

	public static class SensorType {
		private String bus;
		private String id;
		private String type;

		public String getBus() {
			return this.bus;
		}

		public String getId() {
			return this.id;
		}

		public String getType() {
			return this.type;
		}
	}
}
