package milato.y2;

/**
 * Diagnosis of one screen.
 */
public class Y2DiagnosisTool {
	private final Y2Screen y2s;

	Y2DiagnosisTool(Y2Screen y2s) {
		this.y2s = y2s;
	}
}
