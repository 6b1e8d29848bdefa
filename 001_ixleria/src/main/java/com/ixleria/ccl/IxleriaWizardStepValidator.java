package com.ixleria.ccl;

import java.util.Map;

public interface IxleriaWizardStepValidator {
	/**
	Returns whether the step is shown for the given wizard state.
	*/
	public boolean isVisible(Map<String,Object> state);
	
}
