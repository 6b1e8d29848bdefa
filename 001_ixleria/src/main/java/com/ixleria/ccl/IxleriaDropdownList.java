package com.ixleria.ccl;

import java.io.IOException;
import java.util.EventListener;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Combobox;

/**
 * Class Effect: Creating the Ixleria Green Dropdownlist List.
 * 
 * Display: This class is generating a Dropdownlist List.
 * 
 * Function: This class will help in display the list and get the selected value
 * from the list
 * 
 */
public class IxleriaDropdownList extends Combobox implements EventListener {

    boolean isOpen = false;

    boolean isOpenCalled = false;

    int dropDownHeight;

    String REMOVE_FOCUS_SCRIPT = "$('.idera-dropdownlist-inp').blur()";

    private static final long serialVersionUID = -349899753473697241L;

    private IxleriaCustomConstraint custom;

    public IxleriaDropdownList() {
        super();
        this.dropDownHeight = 0;
    }

    /**
     * Gets the drop down height.
     * 
     * @return the drop down height.
     */

    public int getDropDownHeight() {
        return dropDownHeight;
    }

    /**
     * Sets the drop down height.
     * 
     * @param dropDownHeight
     *            the drop down height.
     */

    public void setDropDownHeight(int dropDownHeight) {
        this.dropDownHeight = dropDownHeight;
        smartUpdate("dropDownHeight", dropDownHeight);
    }

    /**
     * Performs operation if a item has been clicked
     * 
     * @param event
     *            which is sent by the zkoss framework
     */
    public void onClick(Event event) {
        if (event.getTarget() instanceof IxleriaDropdownList) {
            IxleriaDropdownList ixleriaDropdownList = (IxleriaDropdownList) event.getTarget();
            int numberOfItems = ixleriaDropdownList.getItemCount();
            if (isOpenCalled || (numberOfItems == 0)) {
                isOpenCalled = false;
                return;
            }

            if (isOpen) {
                ixleriaDropdownList.setSclass("");
                ixleriaDropdownList.close();
                Clients.evalJavaScript(REMOVE_FOCUS_SCRIPT);
            } else {
                ixleriaDropdownList.setSclass("ixleria-dropdownlist-open");
                ixleriaDropdownList.open();
            }
            isOpen = !isOpen;
        }
    }

    /**
     * Performs operation if a open action has been called (Different from
     * onclick event as there is a down click option too. But a button click
     * will open a open event directly.
     * 
     * @param event
     *            which is sent by the zkoss framework
     */
    public void onOpen(Event event) {
        if (event.getTarget() instanceof IxleriaDropdownList) {
            IxleriaDropdownList ixleriaDropdownList = (IxleriaDropdownList) event.getTarget();
            if (isOpen) {
                ixleriaDropdownList.setSclass("");
                ixleriaDropdownList.close();
                Clients.evalJavaScript(REMOVE_FOCUS_SCRIPT);
            } else {
                ixleriaDropdownList.setSclass("ixleria-dropdownlist-open");
                ixleriaDropdownList.open();
                isOpenCalled = !isOpenCalled;
            }
            isOpen = !isOpen;
        }
    }

    /**
     * Set a value for the constraint field of the Combobox by a custom
     * constraint
     * 
     * @param constraint
     *            to be set
     */
    public void setConstraint(String constraint) {
        custom = new IxleriaCustomConstraint(constraint);
        super.setConstraint(custom);
    }

    /**
     * Need to remove the error message if present
     */
    @Override
    public void clearErrorMessage() {
        if (custom != null) {
            custom.clearError();
        }
        super.clearErrorMessage();
    }

    @Override
    protected void renderProperties(ContentRenderer renderer) throws IOException {
        super.renderProperties(renderer);
        render(renderer, "dropDownHeight", dropDownHeight);
    }
}
