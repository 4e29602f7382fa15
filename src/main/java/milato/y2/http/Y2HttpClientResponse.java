package milato.y2.http;

import java.io.UnsupportedEncodingException;

/**
 * Status and body of one HTTP reply.
 */
public class Y2HttpClientResponse {
	private final int statusCode;
	private final byte[] content;

	public Y2HttpClientResponse(int statusCode, byte[] content) {
		this.statusCode = statusCode;
		this.content = content;
	}

	public int getStatusCode() {
		return this.statusCode;
	}

	public byte[] getContent() {
		return this.content;
	}

	/**
	 * @return the body as text, or null when it is empty.
	 */
	public String getContentAsString(String charset) throws UnsupportedEncodingException {
		return this.content == null || this.content.length == 0 ? null : new String(this.content, charset);
	}
}
