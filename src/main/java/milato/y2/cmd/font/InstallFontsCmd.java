/*
 * Asks the controller to install a font file that is already uploaded and parses the reply into an
 * InstallFontOutput.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.font.InstallFontOutput;
import milato.y2.message.font.InstallFontsInput;

/**
 * Installs an uploaded font file, named by its remote name.
 */
public class InstallFontsCmd extends Y2ReqCmd<InstallFontOutput> {
	/**
	 * The remote name that writeFont returns, which Y2UploadManager takes from the file's md5; the
	 * upload must succeed before this is sent.
	 */
	private final String id;

	public InstallFontsCmd(String id) {
		this.id = id;
	}

	@Override
	public Y2ReplyCmd<InstallFontOutput> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replyObject(y2c.post(new InstallFontsInput(this.id)),
				new TypeToken<Y2Response<InstallFontOutput>>() {
				}.getType());
	}
}
