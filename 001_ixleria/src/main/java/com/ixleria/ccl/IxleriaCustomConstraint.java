package com.ixleria.ccl;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zul.CustomConstraint;
import org.zkoss.zul.Label;
import org.zkoss.zul.Popup;
import org.zkoss.zul.SimpleConstraint;

/**
 * Class used for validating the dropdownlist value
 * 
 */
public class IxleriaCustomConstraint extends SimpleConstraint implements CustomConstraint {
    private Component parent;
    private Popup popup;

    private static final long serialVersionUID = 1L;

    public IxleriaCustomConstraint(String constraint) {
        super(constraint);
    }

    public void showCustomError(Component comp, WrongValueException ex) {
        if (popup != null) {
            clearError();
        }
        if (ex == null) // a valid value: ZK only asks to clear the error
            return;
        // create new popup
        popup = new Popup();
        parent = comp.getParent();
        parent.appendChild(popup);
        // setup new label with error message
        Label lbl = new Label();
        lbl.setValue(ex.getMessage());
        popup.appendChild(lbl);
        popup.setZclass("ixleria-cwf-constraint");
        // open the popup next to the component
        popup.open(comp, "end_after");
    }

    public void clearError() {
        // nothing to remove if no error has been shown yet
        if (parent != null) {
            parent.removeChild(popup);
        }
    }
}
