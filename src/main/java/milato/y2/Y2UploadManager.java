/*
 * Sends playlists, programs, shared files and fonts to the screen's controller, each stored under
 * the md5 of its content. Listeners are told only after the controller answered HTTP 200. Playlist
 * and program XML comes from the Y2ResourceManager base and is uploaded as bytes. A command naming
 * that md5 then registers the file, so the upload must come first. A failed upload or a refused
 * command becomes a Y2Exception carrying the controller URL.
 */
package milato.y2;

import java.io.File;
import java.util.List;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.cmd.prog.AddPlaylistCmd;
import milato.y2.cmd.prog.AddProgramCmd;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

/**
 * Uploads to the screen's controller, each file under its md5, and tells the listeners after each
 * upload (see {@link Y2UploadListener} for the types).
 */
public class Y2UploadManager extends Y2ResourceManager {
	/**
	 * Read once from the screen at construction; every upload and command goes through it.
	 */
	private final Y2Controller y2c;

	public Y2UploadManager(Y2Screen y2s) {
		super(y2s);
		this.y2c = y2s.getController();
	}

	/**
	 * @return true if the controller is logged in.
	 */
	@Override
	public boolean initial() {
		// True only when the controller holds a session id.
		return this.y2c.getSessionId() != null;
	}

	@Override
	public String writePlaylist(List<ProgramPlayFile> playlist) throws Y2Exception {
		// If the upload fails, check throws before the command is built, so nothing names a
		// missing file.
		String remote = upload(playlistXml(playlist), "playlist");
		send(new AddPlaylistCmd(remote));
		return remote;
	}

	@Override
	public String writeProgramFile(ProgramFile program) throws Y2Exception {
		// generate is given this manager, so whatever it writes while building the XML goes
		// through the same controller and listeners.
		String remote = upload(program.generate(this), "program");
		send(new AddProgramCmd(remote));
		return remote;
	}

	@Override
	public boolean writeDynamic(DynamicPlayFile dynFile) throws Y2Exception {
		// Unlike the other writes, a non-200 status returns false instead of throwing, and no
		// listener is told.
		return this.y2c.uploadDynamic(plan(dynFile)) == 200;
	}

	@Override
	public String writeShare(byte[] data, String md5, Y2HttpClient.FileType fileType) throws Y2Exception {
		// The caller's md5 is used as the remote name as given; it is not recomputed from data.
		check(this.y2c.uploadBinary(data, md5), md5);
		raiseBinaryUploaded("share", md5);
		return md5;
	}

	@Override
	public String writeShare(String file, Y2HttpClient.FileType fileType) throws Y2Exception {
		return upload(file, fileType, "share");
	}

	@Override
	public String writeFont(String fontFile) throws Y2Exception {
		return upload(fontFile, Y2HttpClient.FileType.BINARY, "font");
	}

	private String upload(byte[] xml, String type) throws Y2Exception {
		String md5 = SecureHash.md5(xml);
		check(this.y2c.uploadBinary(xml, md5), md5);
		raiseBinaryUploaded(type, md5);
		return md5;
	}

	private String upload(String file, Y2HttpClient.FileType fileType, String type) throws Y2Exception {
		String md5 = fileMd5(file);
		// check receives the local path, so a failure message names the file rather than its md5.
		check(this.y2c.uploadFile(new File(file), md5, fileType), file);
		raiseFileUploaded(type, file, md5);
		return md5;
	}

	private void check(int status, String what) throws Y2Exception {
		if (status != 200) {
			// For status 500 on bytes hashed to m, the message reads "<url>: upload of m failed:
			// HTTP 500".
			throw new Y2Exception(getUrl(), "upload of " + what + " failed: HTTP " + status);
		}
	}

	private void send(Y2ReqCmd<?> cmd) throws Y2Exception {
		Y2ReplyCmd<?> reply = cmd.accept(this.y2c);
		// A reply carrying any error becomes a Y2Exception naming the function, the controller's
		// message and its code.
		if (!reply.isOk()) {
			throw new Y2Exception(getUrl(), String.format("%s refused: %s(%s)", reply.getFunction().getName(),
					reply.getFunction().getError().getMessage(), reply.getFunction().getError().getCode()));
		}
	}
}
