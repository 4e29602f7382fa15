/*
 * Generic envelope a reply is parsed into; commands pass a TypeToken of Y2Response with a concrete
 * output class so T is known while parsing.
 */
package milato.y2.message;

/**
 * A reply body: <code>{"function":{"name":..., "output":{...}}}</code>, or with
 * <code>"error":{"code":..., "message":...}</code> in place of the output.
 *
 * @param <T>
 *            output type.
 */
public class Y2Response<T> {
	/**
	 * Protected and without a setter, so only a subclass or a field-filling parser gives it a
	 * value.
	 */
	protected FunctionType<T> function;

	public FunctionType<T> getFunction() {
		return this.function;
	}

	public static class FunctionType<T> {
		private String name;
		/**
		 * Expect null here when error is set; check getError before using the output.
		 */
		private T output;
		private ErrorType error;

		public FunctionType(String name, T output, ErrorType error) {
			this.name = name;
			this.output = output;
			this.error = error;
		}

		public String getName() {
			return this.name;
		}

		public T getOutput() {
			return this.output;
		}

		public ErrorType getError() {
			return this.error;
		}
	}

	public static class ErrorType {
		private String code;
		private String message;

		public ErrorType(String code, String message) {
			this.code = code;
			this.message = message;
		}

		public String getCode() {
			return this.code;
		}

		public String getMessage() {
			return this.message;
		}
	}
}
