/*
 * Carries out each driver call on Apache HttpClient: every post builds its own HttpEntity, post
 * aims it at url plus path, and execute copies status and whole body into a Y2HttpClientResponse.
 * One CloseableHttpClient serves all calls until close, and the public String constructor lets
 * Y2HttpClient.create build this class by reflection.
 */
package milato.y2.http;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * The default driver, on Apache HttpClient.
 */
public class Y2ApacheHttpClient extends Y2HttpClient {
	/**
	 * Text parts such as md5 and cmd go as UTF-8 plain text, so non-ASCII JSON keeps its bytes.
	 */
	private static final ContentType TEXT = ContentType.create("text/plain", Consts.UTF_8);

	private final CloseableHttpClient client;

	public Y2ApacheHttpClient(String url) {
		super(url);
		this.client = HttpClients.createDefault();
	}

	@Override
	public Y2HttpClientResponse postJson(String path, String json) throws IOException {
		return post(path, new StringEntity(json, ContentType.APPLICATION_JSON));
	}

	@Override
	public Y2HttpClientResponse uploadFile(String path, File file, String md5) throws IOException {
		return post(path, MultipartEntityBuilder.create().addTextBody("md5", md5, TEXT)
				.addBinaryBody("file", file, ContentType.APPLICATION_OCTET_STREAM, file.getName()).build());
	}

	@Override
	public Y2HttpClientResponse uploadBinary(String path, byte[] data, String md5) throws IOException {
		// With no file name at hand, the md5 string names the file part.
		return post(path, MultipartEntityBuilder.create().addTextBody("md5", md5, TEXT)
				.addBinaryBody("file", data, ContentType.APPLICATION_OCTET_STREAM, md5).build());
	}

	@Override
	public Y2HttpClientResponse uploadDynamic(String path, String json, Map<String, Y2FormBinary> resources)
			throws IOException {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().addTextBody("cmd", json, TEXT);
		for (Map.Entry<String, Y2FormBinary> e : resources.entrySet()) {
			// Each resource becomes its own octet-stream part, labelled with the resource's file
			// name.
			builder.addBinaryBody(e.getKey(), e.getValue().getData(), ContentType.APPLICATION_OCTET_STREAM,
					e.getValue().getFileName());
		}
		return post(path, builder.build());
	}

	@Override
	public Y2HttpClientResponse get(String path) throws IOException {
		return execute(new HttpGet(this.url + path));
	}

	@Override
	public void close() throws IOException {
		this.client.close();
	}

	private Y2HttpClientResponse post(String path, HttpEntity entity) throws IOException {
		// URL and path are joined with no separator, so the path needs its own leading slash when
		// the URL lacks a trailing one.
		HttpPost post = new HttpPost(this.url + path);
		post.setEntity(entity);
		return execute(post);
	}

	private Y2HttpClientResponse execute(HttpUriRequest request) throws IOException {
		// The body is read in full before try-with-resources closes the response and frees its
		// connection; error statuses come back as responses, only I/O failures throw.
		try (CloseableHttpResponse resp = this.client.execute(request)) {
			HttpEntity entity = resp.getEntity();
			// A missing entity yields an empty array, which getContentAsString turns into null.
			return new Y2HttpClientResponse(resp.getStatusLine().getStatusCode(),
					entity == null ? new byte[0] : EntityUtils.toByteArray(entity));
		}
	}
}
