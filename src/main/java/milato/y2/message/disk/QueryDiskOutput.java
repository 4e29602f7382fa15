package milato.y2.message.disk;

/**
 * The total and free space of one storage.
 */
public class QueryDiskOutput {
	private String storage;
	private long total;
	private long free;

	public String getStorage() {
		return this.storage;
	}

	public long getTotal() {
		return this.total;
	}

	public long getFree() {
		return this.free;
	}
}
