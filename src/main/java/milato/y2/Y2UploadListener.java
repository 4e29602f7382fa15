package milato.y2;

/**
 * Told of each upload a {@link Y2ResourceManager} makes, on the manager's event thread. The
 * <code>type</code> is what was uploaded: "share" (a file or rendered image an area shows),
 * "font", "program" or "playlist" (their XML files).
 */
public interface Y2UploadListener {

	/**
	 * @param local
	 *            path of the local file.
	 * @param remote
	 *            its name in the controller.
	 */
	void fileUploaded(Y2Screen y2s, String type, String local, String remote);

	/**
	 * @param remote
	 *            name of the data in the controller.
	 */
	void binaryUploaded(Y2Screen y2s, String type, String remote);
}
