/*
 * Checked exception that IxleriaWizard.gotoStep throws when asked for a step number outside the
 * wizard's range.
 */
package com.ixleria.ccl;

public class InvalidWizardStepException extends Exception{

	private static final long serialVersionUID = 1L;
	
	public InvalidWizardStepException() {
		super();
	}

	public InvalidWizardStepException(String msg) {
		super(msg);
	}

}
