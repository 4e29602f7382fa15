package milato.y2;

import java.io.InputStream;
import java.util.Properties;

import milato.y2.http.Y2HttpClient;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Y2SDK Environment, including properties:
 * <ul>
 * <li>VER_INFO: SDK version.</li>
 * <li>SIMULATION: false by default, make it true if you want catching all
 * output messages.</li>
 * <li>PRINT_JSON: controls JSON message exposing or not.</li>
 * </ul>
 */
public final class Y2Env {
	/**
	 * SDK version info.
	 */
	public static final String VER_INFO = "0.2.190308C";

	/**
	 * Makes true if you want catching all output messages instead of sending them
	 * to LED controllers.
	 */
	public static boolean SIMULATION = false;

	/**
	 * Exposes related JSON messages in INFO level of log4j.
	 */
	public static boolean PRINT_JSON = true;

	/**
	 * Auto-detects Android client driver for HTTP protocol.
	 */
	public static void initial() {
		// Android runtimes report this vendor name, and that switches the HTTP driver.
		boolean android = "The Android Project".equalsIgnoreCase(System.getProperty("java.specification.vendor"));
		initial(android);
	}

	/**
	 * Initializes Y2SDK environment.
	 * <p>
	 * This method depends on log4j, you should guarantee that <tt>log4j</tt> was
	 * properly configured. Or users won't be able to find your logs.
	 * <p>
	 * If you can't setup your <tt>log4j.properties</tt> then the best use as
	 * {@link #initial(String)}.
	 * 
	 * @param androidOrJ8
	 *            using Android client driver for HTTP protocol. Given
	 *            <code>false</code> keeps the current client driver.
	 */
	public static void initial(boolean androidOrJ8) {
		if (androidOrJ8) {
			// The driver is named by class name. Passing false leaves whatever driver was set
			// before.
			Y2HttpClient.driver = "milato.y2.http.ok.Y2OkHttpClient";
		}

		printVersion();
	}

	/**
	 * Initializes Y2SDK environment.
	 * <p>
	 * If you can setup your <tt>log4j.properties</tt> then the best use as
	 * {@link #initial()}.
	 * 
	 * @param log4jFile
	 *            configuration properties of log4j, e.g.
	 *            platfroms/android/log4j.properties
	 */
	public static void initial(String log4jFile) {
		// log4j is configured first so that the version lines below go through this configuration.
		// The file is also watched and reloaded when it changes.
		PropertyConfigurator.configureAndWatch(log4jFile);

		initial();
	}

	/**
	 * Initializes Y2SDK environment.
	 * 
	 * @param log4jFile
	 *            configuration properties of log4j, e.g.
	 *            platfroms/android/log4j.properties
	 * @param androidOrJ8
	 *            using Android client driver for HTTP protocol. Given
	 *            <code>false</code> keeps the current client driver.
	 */
	public static void initial(String log4jFile, boolean androidOrJ8) {
		PropertyConfigurator.configureAndWatch(log4jFile);

		initial(androidOrJ8);
	}

	private static void printVersion() {
		Logger logger = Logger.getLogger(Y2Env.class);

		// This resource only exists when the SDK runs from its packaged Maven jar. Otherwise
		// nothing is logged, not even VER_INFO or the driver.
		InputStream is = Y2Env.class.getClassLoader().getResourceAsStream("META-INF/maven/com.milato.y2/y2/pom.properties");
		if (is != null) {
			try (InputStream in = is) {
				Properties props = new Properties();
				props.load(in);

				logger.info("POM.groupId:    " + props.get("groupId"));
				logger.info("POM.artifactId: " + props.get("artifactId"));
				logger.info("POM.version:    " + props.get("version"));
				logger.info("API.version:    " + VER_INFO);
				logger.info("HTTP.driver:    " + Y2HttpClient.driver);
			} catch (Exception e) {

			}
		}
	}

	private Y2Env() {

	}
}
