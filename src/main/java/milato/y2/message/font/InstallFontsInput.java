/*
 * Sends one id to InstallFonts, whose reply InstallFontOutput models.
 */
package milato.y2.message.font;

import milato.y2.message.Y2InputType;

public class InstallFontsInput extends Y2InputType {
	private final String id;

	public InstallFontsInput(String id) {
		this.id = id;
	}
}
