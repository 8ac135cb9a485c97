// Stand-in for the licensing library's ValidationException: obfuscated data that does not unpack.
package com.google.android.vending.licensing;

public class ValidationException extends Exception {
	public ValidationException(String message) {
		super(message);
	}
}
