/*
 * An input naming a playlist together with two int values, count and length, all fixed once
 * constructed.
 */
package milato.y2.message.prog;

import milato.y2.message.Y2InputType;

public class PlayBreakListInput extends Y2InputType {
	private final String playlist;
	private final int count;
	private final int length;

	public PlayBreakListInput(String playlist, int count, int length) {
		this.playlist = playlist;
		this.count = count;
		this.length = length;
	}
}
