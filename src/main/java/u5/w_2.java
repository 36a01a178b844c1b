package u5;

public final class w_2 {

	public static void a(boolean argument, String argument1){
		if (!argument){
			throw new IllegalArgumentException(argument1);
		}
	}
	/**
	 * Returns the argument unchanged, so the null check can sit inside an expression; null throws
	 * without a message.
	 */
	public static <T> T b(T value ){
		if (value== null){
			throw new NullPointerException();
		}
		return value;
	}

	public static <T> T c(T reference, String message) {
		if (reference == null) {
			throw new NullPointerException(message);
		}
		return reference;
	}

	public static void d(boolean expression, String message) {
		if (!expression) {
			throw new IllegalStateException(message);
		}
	}
}
