/*
 * An input naming one playlist file, fixed once constructed.
 */
package milato.y2.message.prog;

import milato.y2.message.Y2InputType;

public class AddPlaylistInput extends Y2InputType {
	private final String file;

	public AddPlaylistInput(String file) {
		this.file = file;
	}
}
