package milato.y2.message.font;

/**
 * The reply of InstallFonts: how many seconds the install may take.
 */
public class InstallFontOutput {
	private int maxwaittime;

	public int getMaxWaitTime() {
		return this.maxwaittime;
	}
}
