/*
 * Checked exception for an invalid model that carries both a message and the underlying cause.
 */
package com.ixleria.ccl.customExceptions;

public class InvalidModelException extends Exception {
	static final long serialVersionUID = 1L;

	public InvalidModelException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
