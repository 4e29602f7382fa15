package milato.y2.message.ot;

/**
 * The reply of Capture: seconds to wait before the image can be downloaded, and its path.
 */
public class ScreenCaptureOutput {
	private int minwaittime;
	private String filepath;

	public int getMinWaitTime() {
		return this.minwaittime;
	}

	public String getFilePath() {
		return this.filepath;
	}
}
