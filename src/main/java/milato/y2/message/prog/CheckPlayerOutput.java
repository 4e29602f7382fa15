package milato.y2.message.prog;

/**
 * The player's version and whether it runs.
 */
public class CheckPlayerOutput {
	private String version;
	private boolean running;

	public String getVersion() {
		return this.version;
	}

	public boolean isRunning() {
		return this.running;
	}
}
