package milato.y2.common;

/**
 * The lowest and highest brightness the brightness sensor may set.
 */
public class BrightnessSensorPlan {
	private final int min;
	private final int max;

	public BrightnessSensorPlan(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int getMin() {
		return this.min;
	}

	public int getMax() {
		return this.max;
	}
}
