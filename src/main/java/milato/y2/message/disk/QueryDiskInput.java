/*
 * Sends one storage name to QueryDisk, named by the class-name rule.
 */
package milato.y2.message.disk;

import milato.y2.message.Y2InputType;

public class QueryDiskInput extends Y2InputType {
	private final String storage;

	public QueryDiskInput(String storage) {
		this.storage = storage;
	}
}
