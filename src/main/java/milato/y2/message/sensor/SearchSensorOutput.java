package milato.y2.message.sensor;

/**
 * The reply of ScanSensors: how many seconds the scan may take.
 */
public class SearchSensorOutput {
	private int maxwaittime;

	public int getMaxWaitTime() {
		return this.maxwaittime;
	}
}
