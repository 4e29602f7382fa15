package milato.y2.message.disk;

import java.util.List;

/**
 * The names of the controller's storages.
 */
public class QueryDiskListOutput {
	private List<String> items;

	public List<String> getItems() {
		return this.items;
	}
}
