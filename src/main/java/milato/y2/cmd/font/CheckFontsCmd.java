/*
 * Sends font family names and parses the reply into a QueryFontExistOutput that tells whether each
 * is installed.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.font.CheckFontsInput;
import milato.y2.message.font.QueryFontExistOutput;

/**
 * Tells whether each font family is installed.
 */
public class CheckFontsCmd extends Y2ReqCmd<QueryFontExistOutput> {
	/**
	 * The varargs array is kept as passed, so changes to it before accept change what is sent; a
	 * call with no names sends an empty array.
	 */
	private final String[] fonts;

	public CheckFontsCmd(String... fonts) {
		this.fonts = fonts;
	}

	@Override
	public Y2ReplyCmd<QueryFontExistOutput> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replyObject(y2c.post(new CheckFontsInput(this.fonts)),
				new TypeToken<Y2Response<QueryFontExistOutput>>() {
				}.getType());
	}
}
