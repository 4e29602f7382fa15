/*
 * Posts a ScanSensorsInput built from the stored bus name, then parses the reply into a Y2Response
 * of SearchSensorOutput.
 */
package milato.y2.cmd.sensor;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.sensor.ScanSensorsInput;
import milato.y2.message.sensor.SearchSensorOutput;

/**
 * Searches a bus for sensors; the reply tells how long to wait.
 */
public class ScanSensorsCmd extends Y2ReqCmd<SearchSensorOutput> {
	/**
	 * Bus name fixed at construction and passed on as given, null included.
	 */
	private final String bus;

	public ScanSensorsCmd(String bus) {
		this.bus = bus;
	}

	@Override
	public Y2ReplyCmd<SearchSensorOutput> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replyObject(y2c.post(new ScanSensorsInput(this.bus)),
				new TypeToken<Y2Response<SearchSensorOutput>>() {
				}.getType());
	}
}
