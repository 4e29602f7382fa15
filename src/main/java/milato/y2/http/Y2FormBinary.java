package milato.y2.http;

/**
 * One file part of a multipart body.
 */
public class Y2FormBinary {
	private final String fileName;
	private final byte[] data;

	public Y2FormBinary(String fileName, byte[] data) {
		this.fileName = fileName;
		this.data = data;
	}

	public String getFileName() {
		return this.fileName;
	}

	public byte[] getData() {
		return this.data;
	}
}
