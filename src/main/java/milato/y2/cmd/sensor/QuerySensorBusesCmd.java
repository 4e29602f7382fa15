/*
 * Posts a bare input named by getName() and parses the reply as a Y2Response holding a
 * ListSensorBusOutput.
 */
package milato.y2.cmd.sensor;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Response;
import milato.y2.message.sensor.ListSensorBusOutput;

/**
 * Lists the sensor buses.
 */
public class QuerySensorBusesCmd extends Y2ReqCmd<ListSensorBusOutput> {

	@Override
	public Y2ReplyCmd<ListSensorBusOutput> accept(Y2Controller y2c) throws Y2Exception {
		// The anonymous TypeToken subclass keeps the full generic type that erasure would drop, so
		// replyObject knows the output class.
		return y2c.replyObject(y2c.post(new Y2InputType(getName())),
				new TypeToken<Y2Response<ListSensorBusOutput>>() {
				}.getType());
	}
}
