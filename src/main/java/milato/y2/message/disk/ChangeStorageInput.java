/*
 * Sends one storage name to ChangeStorage, e.g. an item of QueryDiskListOutput.
 */
package milato.y2.message.disk;

import milato.y2.message.Y2InputType;

public class ChangeStorageInput extends Y2InputType {
	private final String storage;

	public ChangeStorageInput(String storage) {
		this.storage = storage;
	}
}
