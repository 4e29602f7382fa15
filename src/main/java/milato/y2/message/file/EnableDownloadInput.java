/*
 * Carries one enable flag for EnableDownload, its name taken from the class.
 */
package milato.y2.message.file;

import milato.y2.message.Y2InputType;

public class EnableDownloadInput extends Y2InputType {
	private final boolean enable;

	public EnableDownloadInput(boolean enable) {
		this.enable = enable;
	}
}
