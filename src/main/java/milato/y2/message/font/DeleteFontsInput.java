/*
 * Names the fonts for DeleteFonts in one array kept by reference.
 */
package milato.y2.message.font;

import milato.y2.message.Y2InputType;

public class DeleteFontsInput extends Y2InputType {
	private final String[] fonts;

	public DeleteFontsInput(String[] fonts) {
		this.fonts = fonts;
	}
}
