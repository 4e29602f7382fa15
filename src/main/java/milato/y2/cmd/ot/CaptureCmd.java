/*
 * Asks the controller to capture the screen at the given width and height and parses the reply,
 * which names the image path, into a ScreenCaptureOutput.
 */
package milato.y2.cmd.ot;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.ot.CaptureInput;
import milato.y2.message.ot.ScreenCaptureOutput;

/**
 * Captures the screen to an image file on the controller; the reply names its path.
 */
public class CaptureCmd extends Y2ReqCmd<ScreenCaptureOutput> {
	private final int width;
	private final int height;

	public CaptureCmd(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public Y2ReplyCmd<ScreenCaptureOutput> accept(Y2Controller y2c) throws Y2Exception {
		// Width and height go into CaptureInput in that order; the anonymous TypeToken keeps the
		// generic reply type for Gson.
		return y2c.replyObject(y2c.post(new CaptureInput(this.width, this.height)),
				new TypeToken<Y2Response<ScreenCaptureOutput>>() {
				}.getType());
	}
}
