package milato.y2.cmd;

import milato.y2.message.Y2Response;

/**
 * The reply of a command: its output, or the error the controller gave.
 *
 * @param <T>
 *            output type.
 */
public class Y2ReplyCmd<T> extends Y2Response<T> {

	public Y2ReplyCmd(String name, T value) {
		this.function = new FunctionType<T>(name, value, null);
	}

	public Y2ReplyCmd(String name, String code, String message) {
		this.function = new FunctionType<T>(name, null, new ErrorType(code, message));
	}

	/**
	 * @return true if the controller gave no error.
	 */
	public boolean isOk() {
		return this.function.getError() == null;
	}

	public T getValue() {
		return this.function.getOutput();
	}
}
