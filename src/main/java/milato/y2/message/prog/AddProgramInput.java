/*
 * An input naming one program file, fixed once constructed.
 */
package milato.y2.message.prog;

import milato.y2.message.Y2InputType;

public class AddProgramInput extends Y2InputType {
	private final String file;

	public AddProgramInput(String file) {
		this.file = file;
	}
}
