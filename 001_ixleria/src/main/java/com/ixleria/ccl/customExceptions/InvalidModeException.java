package com.ixleria.ccl.customExceptions;

public class InvalidModeException extends RuntimeException {
	static final long serialVersionUID = 1L;

	public InvalidModeException() {
		super();
	}

	public InvalidModeException(String gripe) {
		super(gripe);
	}

	public InvalidModeException(Throwable throwable) {
		super(throwable);
	}
}
