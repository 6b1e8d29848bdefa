/*
 * Declares the checked exception that DateTimePicker.setMode throws when given a mode name outside
 * its modes enum.
 */
package com.ixleria.ccl.customExceptions;

public class InvalidDateTimeModeException extends Exception {
	static final long serialVersionUID = 1L;

	public InvalidDateTimeModeException() {
		super();
	}

	public InvalidDateTimeModeException(String message) {
		super(message);
	}

	public InvalidDateTimeModeException(Throwable throwable) {
		super(throwable);
	}
}
