/*
 * Asks for the total and free space of one named storage and parses the reply into a
 * QueryDiskOutput.
 */
package milato.y2.cmd.disk;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.disk.QueryDiskInput;
import milato.y2.message.disk.QueryDiskOutput;

/**
 * Reads the total and free space of a storage.
 */
public class QueryDiskCmd extends Y2ReqCmd<QueryDiskOutput> {
	private final String storage;

	public QueryDiskCmd(String storage) {
		this.storage = storage;
	}

	@Override
	public Y2ReplyCmd<QueryDiskOutput> accept(Y2Controller y2c) throws Y2Exception {
		// The TypeToken subclass keeps Y2Response<QueryDiskOutput> as the full generic type, so
		// Gson can fill the output object.
		return y2c.replyObject(y2c.post(new QueryDiskInput(this.storage)),
				new TypeToken<Y2Response<QueryDiskOutput>>() {
				}.getType());
	}
}
