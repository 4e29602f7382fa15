/*
 * Lists font names for CheckFonts; the array is held by reference.
 */
package milato.y2.message.font;

import milato.y2.message.Y2InputType;

public class CheckFontsInput extends Y2InputType {
	private final String[] fonts;

	public CheckFontsInput(String[] fonts) {
		this.fonts = fonts;
	}
}
