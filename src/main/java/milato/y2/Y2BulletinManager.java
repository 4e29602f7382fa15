package milato.y2;

/**
 * Bulletin management of one screen.
 */
public class Y2BulletinManager {
	private final Y2Screen y2s;

	Y2BulletinManager(Y2Screen y2s) {
		this.y2s = y2s;
	}
}
