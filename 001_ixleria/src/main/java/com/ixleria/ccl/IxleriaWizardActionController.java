package com.ixleria.ccl;

import java.util.Map;

/**
This interface provides the various actions a wizard step can perform while lying inside an IxleriaWizard.
 */
public interface IxleriaWizardActionController {

	void gotoNextStep() throws InvalidWizardStepException;

	void gotoPreviousStep() throws InvalidWizardStepException;

	void gotoStep(int index) throws InvalidWizardStepException;

	void cancel(Object data) throws InvalidWizardActionException;

	void submit(Object data) throws InvalidWizardActionException;
	
	void setState(Map<String, Object> state);
}
