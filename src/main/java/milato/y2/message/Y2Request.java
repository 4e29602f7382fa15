/*
 * Wraps one input in the protocol and function layers, copying its name beside it; because
 * Y2InputType keeps the name transient, it shows only as the function name, not inside input.
 */
package milato.y2.message;

/**
 * A request body: <code>{"protocol":{"function":{"name":..., "input":{...}}}}</code>.
 */
public class Y2Request {
	private final ProtocolType protocol;

	public Y2Request(Y2InputType input) {
		// The input must not be null, since getName() is called on it here.
		this.protocol = new ProtocolType(new FunctionType(input.getName(), input));
	}

	public ProtocolType getProtocol() {
		return this.protocol;
	}

	public static class ProtocolType {
		private final FunctionType function;

		ProtocolType(FunctionType function) {
			this.function = function;
		}

		public FunctionType getFunction() {
			return this.function;
		}
	}

	public static class FunctionType {
		private final String name;
		private final Y2InputType input;

		FunctionType(String name, Y2InputType input) {
			this.name = name;
			this.input = input;
		}

		public String getName() {
			return this.name;
		}
	}
}
