package milato.y2;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.dyn.ClearDynamicInput;
import milato.y2.play.DynamicPlayFile;

/**
 * Dynamic/file management.
 */
public class Y2DynamicManager {
	private final Y2Screen y2s;

	/**
	 * Creates instance with screen.
	 *
	 * @param y2s
	 *            YC-Y2 screen.
	 */
	Y2DynamicManager(Y2Screen y2s) {
		this.y2s = y2s;
	}

	/**
	 * Uploads and writes dynamic.
	 * 
	 * @param dynFile
	 *            dynamic.
	 * @return true if succeed.
	 * @throws Y2Exception
	 *             if fail.
	 */
	public synchronized boolean write(DynamicPlayFile dynFile) throws Y2Exception {
		// Each write gets a new manager. In simulation mode this is the upload simulator.
		Y2ResourceManager mgr = Y2ResourceManager.instance(this.y2s);
		boolean written = false;
		if (mgr.initial()) {
			try {
				written = mgr.writeDynamic(dynFile);
			} finally {
				mgr.finish();
			}
		}
		return written;
	}

	/**
	 * Clears all dynamic files on server.
	 * 
	 * @return true if succeed.
	 * @throws Y2Exception
	 *             if fail.
	 */
	public synchronized boolean clear() throws Y2Exception {
		Y2ReplyCmd<Object> reply = new Y2ReqCmd<Object>() {
			@Override
			public Y2ReplyCmd<Object> accept(Y2Controller y2c) throws Y2Exception {
				ClearDynamicInput input = new ClearDynamicInput();
				// "*" is passed as the single id so that every dynamic on the controller is
				// cleared.
				input.getIds().add("*");
				return y2c.replySimple(y2c.post(input));
			}
		}.accept(y2s.getController());
		return reply.isOk();
	}
}
