/*
 * Carries out the same driver calls on OkHttp: each operation builds a RequestBody, post and get
 * turn it into a Request for url plus path, and execute runs it synchronously and copies status
 * and full body into a Y2HttpClientResponse. One OkHttpClient is shared by every call.
 */
package milato.y2.http.ok;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import milato.y2.http.Y2FormBinary;
import milato.y2.http.Y2HttpClient;
import milato.y2.http.Y2HttpClientResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The driver on OkHttp, for Android and Java 8.
 */
public class Y2OkHttpClient extends Y2HttpClient {
	/**
	 * The charset in this media type makes the JSON string be encoded as UTF-8.
	 */
	private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
	private static final MediaType BINARY = MediaType.get("application/octet-stream");

	private final OkHttpClient client;

	public Y2OkHttpClient(String url) {
		super(url);
		this.client = new OkHttpClient();
	}

	@Override
	public Y2HttpClientResponse postJson(String path, String json) throws IOException {
		return post(path, RequestBody.create(JSON, json));
	}

	@Override
	public Y2HttpClientResponse uploadFile(String path, File file, String md5) throws IOException {
		return post(path, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("md5", md5)
				.addFormDataPart("file", file.getName(), RequestBody.create(BINARY, file)).build());
	}

	@Override
	public Y2HttpClientResponse uploadBinary(String path, byte[] data, String md5) throws IOException {
		// The md5 string doubles as the part's file name, as raw bytes have none.
		return post(path, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("md5", md5)
				.addFormDataPart("file", md5, RequestBody.create(BINARY, data)).build());
	}

	@Override
	public Y2HttpClientResponse uploadDynamic(String path, String json, Map<String, Y2FormBinary> resources)
			throws IOException {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("cmd", json);
		for (Map.Entry<String, Y2FormBinary> e : resources.entrySet()) {
			builder.addFormDataPart(e.getKey(), e.getValue().getFileName(),
					RequestBody.create(BINARY, e.getValue().getData()));
		}
		return post(path, builder.build());
	}

	@Override
	public Y2HttpClientResponse get(String path) throws IOException {
		return execute(new Request.Builder().url(this.url + path).build());
	}

	@Override
	public void close() throws IOException {
		// OkHttpClient has no close method, so closing stops the dispatcher's thread pool and then
		// drops the pooled connections.
		this.client.dispatcher().executorService().shutdown();
		this.client.connectionPool().evictAll();
	}

	private Y2HttpClientResponse post(String path, RequestBody body) throws IOException {
		return execute(new Request.Builder().url(this.url + path).post(body).build());
	}

	private Y2HttpClientResponse execute(Request request) throws IOException {
		// Closing the response frees its connection once body.bytes has read everything; error
		// statuses come back as responses, only I/O failures throw.
		try (Response resp = this.client.newCall(request).execute()) {
			ResponseBody body = resp.body();
			// A null body is stored as an empty array, never null.
			return new Y2HttpClientResponse(resp.code(), body == null ? new byte[0] : body.bytes());
		}
	}
}
