package milato.y2.common;

/**
 * Where text sits in its room: NEAR is left or top, FAR is right or bottom.
 */
public enum AlignmentType {
	NEAR, CENTER, FAR
}
