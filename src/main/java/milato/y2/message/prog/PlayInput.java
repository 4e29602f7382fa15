/*
 * An input of a type string and a playlist string, both fixed once constructed.
 */
package milato.y2.message.prog;

import milato.y2.message.Y2InputType;

public class PlayInput extends Y2InputType {
	private final String type;
	private final String playlist;

	public PlayInput(String type, String playlist) {
		this.type = type;
		this.playlist = playlist;
	}
}
