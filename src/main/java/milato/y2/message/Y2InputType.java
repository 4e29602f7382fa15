package milato.y2.message;

/**
 * The input of one function. The function name travels beside the input, never as one of its keys.
 */
public class Y2InputType {
	private final transient String name;

	/**
	 * Names the function after this class, without its <code>Input</code> suffix.
	 */
	protected Y2InputType() {
		this.name = getClass().getSimpleName().replaceFirst("Input$", "");
	}

	/**
	 * A bare input of the named function.
	 * 
	 * @param name
	 *            function name.
	 */
	public Y2InputType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
