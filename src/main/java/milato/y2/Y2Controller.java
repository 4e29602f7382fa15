package milato.y2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.controller.ReadPropertiesCmd;
import milato.y2.cmd.file.EnableDownloadCmd;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.http.Y2HttpClientResponse;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Request;
import milato.y2.message.Y2Response;
import milato.y2.message.admin.GetVerificationCodeInput;
import milato.y2.message.admin.UserLoginInput;
import milato.y2.message.admin.UserLogoutInput;
import milato.y2.play.DynamicPlan;

import org.apache.log4j.Logger;

/**
 * Y2Controller represents actual LED Screen connected in network. All I/O
 * operations are synchronized on this instance.
 */
public class Y2Controller {
	private static final Logger LOGGER = Logger.getLogger(Y2Controller.class);

	private final String url;
	private final Gson gsonPretty;
	private final Type simpleType;
	private final Type mapType;

	private final Y2Properties properties;

	private String userName;
	private String password;
	private String sessionId;
	private String sessionIdShort;
	private long sessionExpired;

	private Y2HttpClient client;

	private String tx;
	private int expiredTime;

	/**
	 * Initializes new instance with the URL in system property <code>y2.url</code>, by default
	 * http://192.168.9.140.
	 */
	public Y2Controller() {
		this(System.getProperty("y2.url", "http://192.168.9.140"));
	}

	/**
	 * Initializes new instance with a controller URL. Initialize an object
	 * represents a connection to specified controller. URL should looks like:
	 * 
	 * <pre>
	 * http://192.168.1.105:80
	 * </pre>
	 * 
	 * @param url
	 *            controller's URL.
	 */
	public Y2Controller(String url) {
		this.url = url;

		// One Gson both builds request bodies and pretty-prints logged replies. Lenient mode lets
		// replies that are not strict JSON still parse.
		this.gsonPretty = new GsonBuilder().setPrettyPrinting().setLenient().create();
		// Generic type arguments are erased at runtime. These TypeToken subclasses keep the full
		// reply types, so they are built once and reused for every parse.
		this.simpleType = new TypeToken<Y2Response<Object>>() {
		}.getType();
		this.mapType = new TypeToken<Y2Response<Map<String, Object>>>() {
		}.getType();

		// "000000" is the log transaction number used whenever no session exists. Logout, close
		// and failed login all reset to it.
		this.tx = "000000";
		this.properties = new Y2Properties();
		// Default session lifetime: 600 * 1000 = 600000 ms, which is 10 minutes.
		this.expiredTime = 600 * 1000;
	}

	/**
	 * Gets URL to controller.
	 * 
	 * @return URL.
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * Gets cached properties. This method is safe to access before login.
	 * 
	 * @return properties.
	 */
	public Y2Properties getProperties() {
		return this.properties;
	}

	/**
	 * Gets sessionId returned from login.
	 * 
	 * @return sessionId
	 */
	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * Gets transaction no in log.
	 * 
	 * @return tx.
	 */
	public String getTx() {
		return tx;
	}

	/**
	 * Sets trasaction no in log. Transaction no would be first six characters in
	 * session id in case of null input.
	 * 
	 * @param tx
	 *            tx no.
	 */
	public void setTx(String tx) {
		// With null, tx falls back to the first six characters of the session id, and that is
		// itself null when not logged in.
		this.tx = tx == null ? sessionIdShort : tx;
	}

	/**
	 * Gets expired time in session.
	 * 
	 * @return expired time.
	 */
	public int getExpiredTime() {
		return this.expiredTime;
	}

	/**
	 * Sets expired time, only work when next logged in, value should be within
	 * [60s, 1200s].
	 * 
	 * @param time
	 *            time in milliseconds.
	 */
	public void setExpiredTime(int time) {
		// Clamped to [60000, 1200000] ms, so 30000 becomes 60000 and 1800000 becomes 1200000. Only
		// the next login reads it, because sessionExpired is computed there.
		this.expiredTime = Math.min(Math.max(time, 60 * 1000), 20 * 60 * 1000);
	}

	/**
	 * Login with default account <code>guest:guest</code>.
	 * 
	 * @return true while success to login.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public synchronized boolean logIn() throws Y2Exception {
		return logIn("guest", "guest");
	}

	/**
	 * Login with given user name and password.
	 * 
	 * @param userName
	 *            user name.
	 * @param password
	 *            password.
	 * @return true while success.
	 * @throws Y2Exception
	 *             if failed.
	 */
	@SuppressWarnings("deprecation")
	public boolean logIn(String userName, String password) throws Y2Exception {
		// Simulation never touches the network. It fakes a session and fills properties with fixed
		// values.
		if (Y2Env.SIMULATION) {
			LOGGER.info(url + " login, simulation");
			this.sessionId = "sim000";
			this.sessionIdShort = "sim000";
			this.sessionExpired = System.currentTimeMillis() + this.expiredTime;
			this.tx = "sim000";
			this.userName = userName;
			this.password = password;

			this.properties.simulate();
			return true;
		}

		// Any previous session and client are dropped before a new login. logOut takes the lock
		// itself, so it runs outside the block below.
		logOut();

		synchronized (this) {
			try {
				disconnect();
				this.client = Y2HttpClient.create(this.url);

				// 1. Get verification code.
				GetVerificationCodeInput codeInput = new GetVerificationCodeInput();
				codeInput.setUserName(userName);
				Y2Request codeReq = new Y2Request(codeInput);

				String codeResp = this.client.postJson("/", this.gsonPretty.toJson(codeReq)).getContentAsString("utf-8");
				Y2Response<Map<String, String>> codeResult = this.gsonPretty.fromJson(codeResp, this.mapType);
				if (codeResult.getFunction().getError() != null) {
					String message = String.format("verification failed: %s(%s)",
							codeResult.getFunction().getError().getMessage(),
							codeResult.getFunction().getError().getCode());

					throw new Y2Exception(this.url, message);
				}
				// The code from this first reply is salted into the password hash of the second
				// request, so the two requests must stay in this order.
				String verificationCode = codeResult.getFunction().getOutput().get("verificationcode");

				// 2. Login
				UserLoginInput loginInput = new UserLoginInput();
				loginInput.setUserName(userName);
				loginInput.setVerificationCode(verificationCode);
				// Sent value is sha1(code + sha1(password)). The plain password never leaves this
				// method.
				loginInput.setPassword(
						SecureHash.sha1(verificationCode + SecureHash.sha1(password)));
				Y2Request loginReq = new Y2Request(loginInput);

				String loginResp = this.client.postJson("/", this.gsonPretty.toJson(loginReq)).getContentAsString("utf-8");
				// An empty login reply returns false instead of throwing.
				if (loginResp == null) {
					return false;
				}

				Y2Response<Map<String, String>> loginResult = this.gsonPretty.fromJson(loginResp, this.mapType);
				if (loginResult.getFunction().getError() != null) {
					String message = String.format("login failed: %s(%s)",
							loginResult.getFunction().getError().getMessage(),
							loginResult.getFunction().getError().getCode());

					throw new Y2Exception(this.url, message);
				}

				this.sessionId = loginResult.getFunction().getOutput().get("sessionID");
				// A missing sessionID, or one shorter than six characters, throws here. That lands
				// in the generic catch, so login returns false.
				this.sessionIdShort = this.sessionId.substring(0, 6);
				this.sessionExpired = System.currentTimeMillis() + this.expiredTime;
				this.tx = this.sessionIdShort;
				this.userName = userName;
				this.password = password;
				LOGGER.info(this.url + " login, session = " + this.sessionId + ", user = " + this.userName);

				// Must follow the session assignment, since reloadProperties goes through
				// tryConnect, which rejects a null sessionId. Its Y2Exception passes through the
				// catch below, which clears the session again.
				reloadProperties();

				return true;
			} catch (Y2Exception y2e) {
				this.sessionId = null;
				this.sessionIdShort = null;
				this.tx = "000000";
				LOGGER.error(this.url + " login failed", y2e);
				throw y2e;
			} catch (Exception e) {
				this.sessionId = null;
				this.sessionIdShort = null;
				this.tx = "000000";
				LOGGER.error(this.url + " login failed", e);

				return false;
			}
		}
	}

	/**
	 * Logs out from controller and terminates connection.
	 */
	public void logOut() {
		// A null sessionId means no session is active, so no logout request is sent.
		if (sessionId == null) { // been logged out.
			return;
		}

		if (Y2Env.SIMULATION) {
			this.sessionId = null;
			this.sessionIdShort = null;
			this.tx = "000000";
			this.userName = null;
			return;
		}

		synchronized (this) {
			try {
				// The client may have been disconnected while the session stayed active, so a
				// fresh one is created just to send the logout.
				if (this.client == null) {
					this.client = Y2HttpClient.create(this.url);
				}

				Y2Request req = new Y2Request(new UserLogoutInput(this.userName));
				// The reply and any failure are ignored. The finally block resets local state
				// whether or not the controller accepted the logout.
				this.client.postJson("/", this.gsonPretty.toJson(req)).getContentAsString("utf-8");
			} catch (Exception e) {

			} finally {
				disconnect();

				this.sessionId = null;
				this.sessionIdShort = null;
				this.tx = "000000";
				this.userName = null;
			}
		}
	}

	/**
	 * Disconnects from controller.
	 */
	public void disconnect() {
		// Close errors are swallowed. Nulling the client makes the next tryConnect create a new
		// one.
		if (this.client != null) {
			try {
				this.client.close();
			} catch (Exception e) {

			}

			this.client = null;
		}
	}

	/**
	 * Closes and reset this instance into a disconnected status.
	 */
	public void close() {
		// Unlike logOut, no logout request is sent to the controller. Only local state is reset.
		disconnect();

		this.sessionId = null;
		this.sessionIdShort = null;
		this.tx = "000000";
		this.userName = null;
	}

	/**
	 * Reloads controller's properties and prints.
	 * 
	 * @return true if succeed.
	 * @throws Y2Exception
	 *             if failed.
	 */
	@SuppressWarnings("unchecked")
	public boolean reloadProperties() throws Y2Exception {
		synchronized (this) {
			// This may trigger a relogin when the session has expired.
			this.tryConnect();

			Y2ReplyCmd<Map<String, Object>> reply = new ReadPropertiesCmd().accept(this);
			if (reply.isOk()) {
				// The cached properties are replaced before the values are logged. A non-ok reply
				// leaves the cache untouched and returns false.
				this.properties.load(reply.getValue());

				for (Map.Entry<String, Object> e : reply.getValue().entrySet()) {
					LOGGER.info(String.format("%s> %s> %-20s: %-20s= %s", properties.getName(), this.tx, "getProperty",
							e.getKey(), e.getValue()));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Uploads file to controller.
	 * 
	 * @param file
	 *            file to upload.
	 * @param md5
	 *            MD5 to save on server.
	 * @param fileType
	 *            general type of file.
	 * @return HTTP status code.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public int uploadFile(File file, String md5, Y2HttpClient.FileType fileType) throws Y2Exception {
		synchronized (this) {
			tryConnect();

			try {
				long t1 = System.currentTimeMillis();
				Y2HttpClientResponse resp = this.client.uploadFile("/upload", file, md5);
				long t2 = System.currentTimeMillis();

				LOGGER.info(String.format("%s> %s> %-20s: %ss, file:%s, %s", properties.getName(), tx, "upload",
						(t2 - t1) / 1000.0, md5, resp.getStatusCode()));
				// A non-200 reply body is always logged, even with PRINT_JSON off.
				if (Y2Env.PRINT_JSON || resp.getStatusCode() != 200) {
					LOGGER.info(String.format("%s> %s> reply = %s", properties.getName(), tx,
							resp.getContentAsString("utf-8")));
				}
				return resp.getStatusCode();
			} catch (Exception ex) {
				// Every failure is wrapped with the controller URL.
				throw new Y2Exception(this.url, ex);
			}
		}
	}

	/**
	 * Uploads binary to controller.
	 * 
	 * @param data
	 *            binary data.
	 * @param md5
	 *            MD5 to save on server.
	 * @return HTTP status code.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public int uploadBinary(byte[] data, String md5) throws Y2Exception {
		synchronized (this) {
			tryConnect();

			try {
				long t1 = System.currentTimeMillis();
				Y2HttpClientResponse resp = this.client.uploadBinary("/upload", data, md5);
				long t2 = System.currentTimeMillis();

				LOGGER.info(String.format("%s> %s> %-20s: %ss, %s, %s", properties.getName(), this.tx, "upload",
						(t2 - t1) / 1000.0, md5, resp.getStatusCode()));
				if (Y2Env.PRINT_JSON || resp.getStatusCode() != 200) {
					LOGGER.info(String.format("%s> %s> reply = %s", properties.getName(), tx,
							resp.getContentAsString("utf-8")));
				}
				return resp.getStatusCode();
			} catch (Exception ex) {
				throw new Y2Exception(this.url, ex);
			}
		}
	}

	/**
	 * Uploads dynamic plan to controller.
	 * 
	 * @param dyn
	 *            dynamic plan.
	 * @return HTTP status code.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public int uploadDynamic(DynamicPlan dyn) throws Y2Exception {
		// Serializing and logging the plan happen outside the lock. Only the network exchange is
		// serialized.
		Y2Request req = new Y2Request(dyn.getCommand());
		String reqJ = gsonPretty.toJson(req);
		LOGGER.info(String.format("%s> %s> dynamics: cmd = %s", properties.getName(), tx, reqJ));

		synchronized (this) {
			tryConnect();

			try {
				long t1 = System.currentTimeMillis();
				// The session id is passed as the stok path parameter, as in post.
				Y2HttpClientResponse resp = this.client.uploadDynamic("/dynamic/;stok=" + this.sessionId, reqJ,
						dyn.getResources());
				long t2 = System.currentTimeMillis();

				LOGGER.info(String.format("%s> %s> %-20s: %ss, %s", properties.getName(), tx, "dynamic",
						(t2 - t1) / 1000.0, resp.getStatusCode()));
				if (Y2Env.PRINT_JSON || resp.getStatusCode() != 200) {
					LOGGER.info(String.format("%s> %s> reply = %s", properties.getName(), tx,
							resp.getContentAsString("utf-8")));
				}
				return resp.getStatusCode();
			} catch (Exception ex) {
				throw new Y2Exception(this.url, ex);
			}
		}
	}

	/**
	 * Downloads resource data.
	 * 
	 * @param remotePath
	 *            remote path.
	 * @return file content, or null if the HTTP status is not 200.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public byte[] download(String remotePath) throws Y2Exception {
		synchronized (this) {
			tryConnect();

			try {
				LOGGER.info(String.format("%s> %s> %-20s: req = %s", properties.getName(), this.tx, "download", remotePath));
				// Simulation still needs a login, since tryConnect ran first, but returns an empty
				// array without any request.
				if (Y2Env.SIMULATION) {
					LOGGER.info(String.format("%s> %s> %-20s: sim, status = 200", properties.getName(), this.tx, "download"));
					return new byte[0];
				}

				// Download has to be enabled before the GET and is disabled after it. If the GET
				// throws, the disabling command is skipped.
				if (!new EnableDownloadCmd(true).accept(this).isOk()) {
					throw new Y2Exception(this.url, "failed to enable download");
				}

				long t1 = System.currentTimeMillis();
				Y2HttpClientResponse resp = this.client.get("/download/" + remotePath);
				long t2 = System.currentTimeMillis();
				LOGGER.info(String.format("%s> %s> %-20s: %ss, reply = %s", properties.getName(), tx, "download",
						(t2 - t1) / 1000.0, resp.getStatusCode()));

				new EnableDownloadCmd(false).accept(this);

				// Any status other than 200 gives null, not an exception.
				return resp.getStatusCode() != 200 ? null : resp.getContent();
			} catch (Exception ex) {
				throw new Y2Exception(this.url, ex);
			}
		}

	}

	/**
	 * A convenient method to post a request.
	 * 
	 * @param input
	 *            request input.
	 * @return JSON body string.
	 * @throws Y2Exception
	 *             if failed.
	 */
	public String post(Y2InputType input) throws Y2Exception {
		return post(new Y2Request(input));
	}

	/**
	 * Posts request and returns response in JSON string.
	 * 
	 * @param req
	 *            request in object.
	 * @return JSON body string.
	 * @throws Y2Exception
	 *             if failed.
	 */
	@SuppressWarnings("deprecation")
	public synchronized String post(Y2Request req) throws Y2Exception {
		synchronized (this) {
			this.tryConnect();

			try {
				String reqJ = this.gsonPretty.toJson(req);
				LOGGER.info(String.format("%s> %s> %-20s: req = %s", properties.getName(), this.tx,
						req.getProtocol().getFunction().getName(), reqJ));

				if (Y2Env.SIMULATION) {
					// The simulated reply carries no error, so replySimple and the other
					// converters treat it as success with null output.
					Y2ReplyCmd<Object> reply = new Y2ReplyCmd<Object>(req.getProtocol().getFunction().getName(), null);
					String replyJ = this.gsonPretty.toJson(reply);
					LOGGER.info(String.format("%s> %s> %-20s: sim, reply = %s", properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), replyJ));
					return replyJ;
				}

				long t1 = System.currentTimeMillis();
				String resp = this.client.postJson("/;stok=" + this.sessionId, reqJ).getContentAsString("utf-8");
				long t2 = System.currentTimeMillis();

				if (Y2Env.PRINT_JSON) {
					LOGGER.info(String.format("%s> %s> %-20s: %ss, reply = %s", properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), (t2 - t1) / 1000.0,
							this.gsonPretty.toJson(new JsonParser().parse(resp))));
				} else {
					LOGGER.info(String.format("%s> %s> %-20s: %ss", properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), (t2 - t1) / 1000.0));
				}
				return resp;
			} catch (Exception ex) {
				throw new Y2Exception(this.url, ex);
			}
		}
	}

	/**
	 * Converts response into object with output type <code>java.lang.Object</code>.
	 * 
	 * @param json
	 *            JSON string.
	 * @return reply object.
	 */
	public Y2ReplyCmd<Object> replySimple(String json) {
		// Parsing locks on the Gson instance, not on this, so converting replies does not wait
		// behind controller I/O.
		synchronized (gsonPretty) {
			return convert(gsonPretty.fromJson(json, simpleType));
		}
	}

	/**
	 * Converts response into object with specified output type.
	 * 
	 * @param json
	 *            JSON string.
	 * @param typeOfT
	 *            output type.
	 * @return reply object.
	 */
	public <T> Y2ReplyCmd<T> replyObject(String json, Type typeOfT) {
		synchronized (gsonPretty) {
			return convert(gsonPretty.fromJson(json, typeOfT));
		}
	}

	/**
	 * Converts response into object with output type <code>Map</code>.
	 * 
	 * @param json
	 *            JSON string.
	 * @return reply object.
	 */
	public Y2ReplyCmd<Map<String, Object>> replyMap(String json) {
		synchronized (gsonPretty) {
			return convert(gsonPretty.fromJson(json, mapType));
		}
	}

	/**
	 * Rules for every I/O call: a login must have happened, a client is created on demand, and an
	 * expired session is renewed with the stored credentials.
	 */
	private void tryConnect() throws Y2Exception {
		if (sessionId == null) {
			throw new Y2Exception(this.url, "login first");
		}

		if (this.client == null) {
			try {
				this.client = Y2HttpClient.create(this.url);
			} catch (Exception ex) {
				throw new Y2Exception(this.url, ex);
			}
		}

		// Expiry is checked only here, against the local clock at login plus expiredTime.
		if (System.currentTimeMillis() > this.sessionExpired) {
			LOGGER.info(String.format("%s> %s> expired", properties.getName(), this.tx));

			// The credentials are read into arguments before logIn calls logOut, which nulls
			// userName, so the relogin still gets them.
			if (!logIn(this.userName, this.password)) {
				throw new Y2Exception(this.url, "Failed to relogin: " + this.userName);
			}
		}
	}

	/**
	 * A reply with an error keeps its code and message and drops the output. Otherwise it carries
	 * the output.
	 */
	private <T> Y2ReplyCmd<T> convert(Y2Response<T> resp) {
		Y2ReplyCmd<T> reply;
		if (resp.getFunction().getError() == null) {
			reply = new Y2ReplyCmd<T>(resp.getFunction().getName(), resp.getFunction().getOutput());
		} else {
			reply = new Y2ReplyCmd<T>(resp.getFunction().getName(), resp.getFunction().getError().getCode(),
					resp.getFunction().getError().getMessage());
		}
		return reply;

	}
}
