/*
 * Static argument, null and state checks that throw IllegalArgumentException, NullPointerException
 * or IllegalStateException. The null checks return their input, so a check can sit inside an
 * assignment.
 */
package com.google.firebase.components;

public final class Preconditions {

	public static void checkArgument(boolean expression, String message){
		if (!expression){
			throw new IllegalArgumentException(message);
		}
	}
	/**
	 * Throws with no message; the two-argument form attaches one.
	 */
	public static <T> T checkNotNull(T value ){
		if (value== null){
			throw new NullPointerException();
		}
		return value;
	}

	public static <T> T checkNotNull(T reference, String message) {
		if (reference == null) {
			throw new NullPointerException(message);
		}
		return reference;
	}

	public static void checkState(boolean expression, String message) {
		if (!expression) {
			throw new IllegalStateException(message);
		}
	}
}
