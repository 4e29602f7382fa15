package milato.y2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.PlaylistType;
import milato.y2.message.xml.XmlFile;
import milato.y2.play.DynamicPlan;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

/**
 * Resource manager to upload files/binaries to LED controller.
 * 
 * <p>
 * This class contains a thread pool with one thread, for firing listener's methods.
 */
public abstract class Y2ResourceManager {
	/**
	 * Creates instance for uploading.
	 * 
	 * @param y2s
	 *            YC/Y2 screen.
	 * @return manager.
	 */
	public static Y2ResourceManager instance(Y2Screen y2s) {
		// The mode is chosen when the manager is created. Changing SIMULATION later does not
		// affect existing managers.
		return Y2Env.SIMULATION ? new Y2UploadSimulator(y2s) : new Y2UploadManager(y2s);
	}

	protected final Y2Screen y2s;
	protected Gson gson;
	/**
	 * The listener list is read when a queued event runs, not when it is raised. Listeners added
	 * or cleared in between change who is notified.
	 */
	private List<Y2UploadListener> listeners;
	private ExecutorService listenersExecutor;

	protected Y2ResourceManager(Y2Screen y2s) {
		this.y2s = y2s;
		this.gson = new GsonBuilder().setPrettyPrinting().create();
		this.listeners = new CopyOnWriteArrayList<>();
		// A single thread delivers every event from this manager, one at a time and in the order
		// raised, away from the uploading thread.
		this.listenersExecutor = Executors.newFixedThreadPool(1);
	}

	/**
	 * Gets URL of LED controller.
	 * 
	 * @return url of LED controller.
	 */
	public String getUrl() {
		return this.y2s.getUrl();
	}

	/**
	 * Adds an <code>Y2UploadListener</code> to this manager.
	 * 
	 * @param l
	 *            an <code>Y2UploadListener</code>.
	 */
	public void addListener(Y2UploadListener l) {
		listeners.add(l);
	}

	/**
	 * Clears all listeners.
	 */
	public void clear() {
		this.listeners.clear();
	}

	/**
	 * Prepares this manager for writing.
	 * 
	 * @return true if ready to write.
	 */
	public abstract boolean initial();

	/**
	 * Finishes writing. Events already raised are still delivered, then the listener thread ends.
	 */
	public void finish() {
		this.listenersExecutor.shutdown();
	}

	/**
	 * Writes play list: uploads playlist file(s) and sends play list command.
	 * 
	 * @param playlist
	 *            play list.
	 * @return url of dpl file.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract String writePlaylist(List<ProgramPlayFile> playlist) throws Y2Exception;

	/**
	 * Writes a program: uploads program file(s) and sends add program command.
	 * 
	 * @param program
	 *            program.
	 * @return url of dpl file.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract String writeProgramFile(ProgramFile program) throws Y2Exception;

	/**
	 * Writes dynamic file: uploads resource file(s) and sends add dynamic command.
	 * 
	 * @param dynFile
	 *            dynamic.
	 * @return true if succeed.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract boolean writeDynamic(DynamicPlayFile dynFile) throws Y2Exception;

	/**
	 * Writes shared binary data.
	 * 
	 * @param data
	 *            binary data.
	 * @param md5
	 *            md5 to identify.
	 * @param fileType
	 *            file type.
	 * @return url in controller.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract String writeShare(byte[] data, String md5, Y2HttpClient.FileType fileType) throws Y2Exception;

	/**
	 * Writes shared file.
	 * 
	 * @param file
	 *            share file.
	 * @param fileType
	 *            file type.
	 * @return url in controller.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract String writeShare(String file, Y2HttpClient.FileType fileType) throws Y2Exception;

	/**
	 * Writes a shared font.
	 * 
	 * @param fontFile
	 *            font file.
	 * @return url in controller.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract String writeFont(String fontFile) throws Y2Exception;

	/**
	 * Returns at once. If a listener throws, the remaining listeners miss that event.
	 */
	protected void raiseFileUploaded(final String type, final String local, final String remote) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (Y2UploadListener l : listeners) {
					l.fileUploaded(y2s, type, local, remote);
				}
			}
		});
	}

	protected void raiseBinaryUploaded(final String type, final String remote) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (Y2UploadListener l : listeners) {
					l.binaryUploaded(y2s, type, remote);
				}
			}
		});
	}

	/**
	 * Writes each program, then the playlist file naming each program's id and remote name.
	 */
	protected byte[] playlistXml(List<ProgramPlayFile> playlist) throws Y2Exception {
		PlaylistType list = new PlaylistType();
		for (ProgramPlayFile program : playlist) {
			list.addProgram(program.getId(), writeProgramFile(program));
		}
		try {
			return XmlFile.marshal(list);
		} catch (Exception ex) {
			throw new Y2Exception(getUrl(), "failed to write playlist", ex);
		}
	}

	/**
	 * @return the md5 of a local file: its remote name.
	 */
	protected String fileMd5(String file) throws Y2Exception {
		try {
			return SecureHash.md5(Files.readAllBytes(Paths.get(file)));
		} catch (IOException ex) {
			throw new Y2Exception(getUrl(), "failed to read " + file, ex);
		}
	}

	protected DynamicPlan plan(DynamicPlayFile dyn) throws Y2Exception {
		try {
			return dyn.generate();
		} catch (Exception ex) {
			throw new Y2Exception(getUrl(), "failed to generate dynamic", ex);
		}
	}
}
