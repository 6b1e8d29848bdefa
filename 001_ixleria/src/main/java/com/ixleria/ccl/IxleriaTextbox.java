package com.ixleria.ccl;

public class IxleriaTextbox extends CWFExtendedTextbox {
	private static final long serialVersionUID = -349899753473697241L;
	
	private IxleriaCustomConstraint customConstraint;
	
	private boolean customConstraintEnabled = true;
	
	public boolean isCustomConstraintEnabled() {
		return customConstraintEnabled;
	}
	
	/**
	 * Default behavior for IxleriaTextbox is to wrap ZK constraints, if you 
	 * want to have default behavior and use ZK constraint instead of 
	 * CWF-style then use this function to disable default behavior.
	 * @param customConstraintEnabled
	 */
	public void setCustomConstraintEnabled(boolean customConstraintEnabled) {
		this.customConstraintEnabled = customConstraintEnabled;
	}



	@Override
	public void setConstraint(String constraint) {
		if(customConstraintEnabled) {
			customConstraint = new IxleriaCustomConstraint(constraint);
			super.setConstraint(customConstraint);
		} else {
			super.setConstraint(constraint);
		}
	}

	@Override
	public void clearErrorMessage() {
		if(customConstraintEnabled && customConstraint!=null) {
			customConstraint.clearError();
		}
		super.clearErrorMessage();
	}
	
	

}
