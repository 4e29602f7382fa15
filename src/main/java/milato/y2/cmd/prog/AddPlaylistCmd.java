/*
 * Registers a playlist file that is already uploaded. Y2UploadManager.writePlaylist sends it right
 * after the XML upload, passing the md5 used as the file's name.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.prog.AddPlaylistInput;

/**
 * Adds an uploaded playlist file, named by its remote name.
 */
public class AddPlaylistCmd extends Y2ReqCmd<Object> {
	private final String file;

	public AddPlaylistCmd(String file) {
		this.file = file;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
		return y2c.replySimple(y2c.post(new AddPlaylistInput(this.file)));
	}
}
