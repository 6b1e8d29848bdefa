/*
 * Checked exception that IxleriaWizard throws when a cancel or submit listener fails, keeping the
 * listener's exception as its cause.
 */
package com.ixleria.ccl;

public class InvalidWizardActionException extends Exception{

	private static final long serialVersionUID = 1L;

	public InvalidWizardActionException() {
		super();
	}

	public InvalidWizardActionException(String msg) {
		super(msg);
	}
	
}
