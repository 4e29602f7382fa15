/*
 * Builds the same playlist and program XML and hashes the same files as Y2UploadManager, so it
 * yields the same md5 remote names, but it only logs each write at info level. It needs no
 * controller session, so initial is always true. Dynamic plans are built and logged as JSON
 * without being sent. No listener is told, so code that waits for upload events sees none.
 */
package milato.y2;

import java.nio.charset.StandardCharsets;
import java.util.List;

import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.play.DynamicPlan;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

import org.apache.log4j.Logger;

/**
 * Makes the same files and remote names as {@link Y2UploadManager} and logs them; sends nothing
 * and raises no event.
 */
public class Y2UploadSimulator extends Y2ResourceManager {
	private static final Logger LOGGER = Logger.getLogger(Y2UploadSimulator.class);

	public Y2UploadSimulator(Y2Screen y2s) {
		super(y2s);
	}

	@Override
	public boolean initial() {
		return true;
	}

	@Override
	public String writePlaylist(List<ProgramPlayFile> playlist) throws Y2Exception {
		return log("playlist", playlistXml(playlist));
	}

	@Override
	public String writeProgramFile(ProgramFile program) throws Y2Exception {
		return log("program", program.generate(this));
	}

	@Override
	public boolean writeDynamic(DynamicPlayFile dynFile) throws Y2Exception {
		DynamicPlan plan = plan(dynFile);
		// Logs the keys of the plan's resources and its command serialized through the inherited
		// gson.
		LOGGER.info(String.format("%s> sim dynamic: files = %s, cmd = %s", getUrl(), plan.getResources().keySet(),
				this.gson.toJson(plan.getCommand())));
		return true;
	}

	@Override
	public String writeShare(byte[] data, String md5, Y2HttpClient.FileType fileType) throws Y2Exception {
		// The given md5 is logged and returned unchanged; data is only measured.
		LOGGER.info(String.format("%s> sim upload share: %s, %d bytes", getUrl(), md5, data.length));
		return md5;
	}

	@Override
	public String writeShare(String file, Y2HttpClient.FileType fileType) throws Y2Exception {
		return log("share", file);
	}

	@Override
	public String writeFont(String fontFile) throws Y2Exception {
		return log("font", fontFile);
	}

	private String log(String type, byte[] xml) {
		String md5 = SecureHash.md5(xml);
		// The whole XML is logged after its md5, decoded as UTF-8.
		LOGGER.info(String.format("%s> sim upload %s: %s\n%s", getUrl(), type, md5,
				new String(xml, StandardCharsets.UTF_8)));
		return md5;
	}

	private String log(String type, String file) throws Y2Exception {
		// The file is still read to hash it, so fileMd5 can throw here just as in a real upload.
		String md5 = fileMd5(file);
		LOGGER.info(String.format("%s> sim upload %s: %s <- %s", getUrl(), type, md5, file));
		return md5;
	}
}
