/*
 * Sends a bare "QueryFonts" request and parses the installed fonts into a QueryFontOutput, using a
 * TypeToken so Gson sees the full generic reply type.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Response;
import milato.y2.message.font.QueryFontOutput;

/**
 * Lists the installed fonts.
 */
public class QueryFontsCmd extends Y2ReqCmd<QueryFontOutput> {

	@Override
	public Y2ReplyCmd<QueryFontOutput> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replyObject(y2c.post(new Y2InputType(getName())),
				new TypeToken<Y2Response<QueryFontOutput>>() {
				}.getType());
	}
}
