package milato.y2.http;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * HTTP driver to one controller. Paths are relative to the controller's URL.
 */
public abstract class Y2HttpClient {
	/**
	 * Class name of the driver that {@link #create(String)} makes.
	 */
	public static String driver = "milato.y2.http.Y2ApacheHttpClient";

	/**
	 * Creates an instance of the current driver.
	 * 
	 * @param url
	 *            controller's URL.
	 * @return client.
	 * @throws ReflectiveOperationException
	 *             if the driver can't be made.
	 */
	public static Y2HttpClient create(String url) throws ReflectiveOperationException {
		return (Y2HttpClient) Class.forName(driver).getConstructor(String.class).newInstance(url);
	}

	protected final String url;

	protected Y2HttpClient(String url) {
		this.url = url;
	}

	public abstract Y2HttpClientResponse postJson(String path, String json) throws IOException;

	/**
	 * Posts a multipart body with a text part <code>md5</code> and a file part <code>file</code>.
	 */
	public abstract Y2HttpClientResponse uploadFile(String path, File file, String md5) throws IOException;

	public abstract Y2HttpClientResponse uploadBinary(String path, byte[] data, String md5) throws IOException;

	/**
	 * Posts a multipart body with a text part <code>cmd</code> and one file part per resource, named by
	 * its key.
	 */
	public abstract Y2HttpClientResponse uploadDynamic(String path, String json, Map<String, Y2FormBinary> resources)
			throws IOException;

	public abstract Y2HttpClientResponse get(String path) throws IOException;

	public abstract void close() throws IOException;

	/**
	 * General type of an uploaded file.
	 */
	public enum FileType {
		BINARY
	}
}
