/*
 * Intbox whose string constraint is wrapped in an IxleriaCustomConstraint, which it keeps so that
 * clearing the error message also clears that constraint's error.
 */
package com.ixleria.ccl;

import org.zkoss.zul.Intbox;

public class IxleriaIntbox extends Intbox {

    private IxleriaCustomConstraint custom;
    private static final long serialVersionUID = 1L;

    @Override
    public void setConstraint(String constraint) {
        custom = new IxleriaCustomConstraint(constraint);
        super.setConstraint(custom);
    }

    @Override
    public void clearErrorMessage() {
        if (custom != null) {
            custom.clearError();
        }
        super.clearErrorMessage();
    }
}
