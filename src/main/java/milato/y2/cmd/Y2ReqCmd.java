package milato.y2.cmd;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;

/**
 * A command to a controller.
 *
 * @param <T>
 *            output type of its reply.
 */
public abstract class Y2ReqCmd<T> {

	/**
	 * Sends this command and converts the reply.
	 * 
	 * @param y2c
	 *            controller.
	 * @return reply.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public abstract Y2ReplyCmd<T> accept(Y2Controller y2c) throws Y2Exception;

	/**
	 * The function name: this command's class name without its <code>Cmd</code> suffix.
	 */
	protected String getName() {
		return getClass().getSimpleName().replaceFirst("Cmd$", "");
	}
}
