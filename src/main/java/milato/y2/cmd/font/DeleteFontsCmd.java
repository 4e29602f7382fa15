/*
 * Sends the given family names as a DeleteFontsInput and returns an untyped reply; a call with no
 * names sends an empty array.
 */
package milato.y2.cmd.font;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.font.DeleteFontsInput;

/**
 * Deletes font families.
 */
public class DeleteFontsCmd extends Y2ReqCmd<Object> {
	private final String[] fonts;

	public DeleteFontsCmd(String... fonts) {
		this.fonts = fonts;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new DeleteFontsInput(this.fonts)));
	}
}
