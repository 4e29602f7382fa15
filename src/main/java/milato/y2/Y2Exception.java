package milato.y2;

/**
 * A failure while talking to a controller. The message starts with the controller's URL.
 */
public class Y2Exception extends Exception {
	private static final long serialVersionUID = 1L;

	public Y2Exception(String url, String message) {
		super(url + ": " + message);
	}

	public Y2Exception(String url, Throwable cause) {
		super(url + ": " + cause, cause);
	}

	public Y2Exception(String url, String message, Throwable cause) {
		super(url + ": " + message, cause);
	}
}
