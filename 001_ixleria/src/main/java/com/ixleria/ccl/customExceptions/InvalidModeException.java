/*
 * Declares an unchecked mode-error exception, so callers need not declare or catch it, unlike
 * InvalidDateTimeModeException.
 */
package com.ixleria.ccl.customExceptions;

public class InvalidModeException extends RuntimeException {
	static final long serialVersionUID = 1L;

	public InvalidModeException() {
		super();
	}

	public InvalidModeException(String message) {
		super(message);
	}

	public InvalidModeException(Throwable throwable) {
		super(throwable);
	}
}
