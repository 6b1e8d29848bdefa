package com.ixleria.ccl;

import com.ixleria.ccl.customExceptions.InvalidModelException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Popup;

/**
 * Class Usage: This class is used for creating a dropdown button with dropdown
 * list values. Syntax: ixleria-dropdown-button model= ‘list of values’
 * Methodology: It holds the methods and properties of the button, popup and
 * list box.
 * 
 */
public class IxleriaDropdownButton extends HtmlMacroComponent {

    private static final long serialVersionUID = 1L;

    private static final String POPUP_POSITION = "after_start";

    private static final String MODEL_EXCEPTION_MESSAGE = "Incorrect Dropdown-Button " + " model is provided. Model should be a list of strings";

    private List<String> model;

    private boolean multiple;

    private boolean disabled;
    
    private String label;

    private String popupHeight;

    /**
     * Button that opens the popup
     */
    @Wire
    Button dropdownButton;
    /**
     * Popup for showing the list items
     */
    @Wire
    Popup dropdownPopup;

    /**
     * Listbox for showing list items
     */
    @Wire
    Listbox dropdownListbox;

    /**
     * Constructor to initialize ixleria-dropdown-button
     */
    public IxleriaDropdownButton() {
        setMacroURI("~./components/ixleria-dropdown-button.zul");
        compose();
        registerEvents(dropdownButton, "onClick", "onClickButton");
        registerEvents(dropdownPopup, "onOpen", "onOpenPopup");
        registerEvents(dropdownListbox, "onSelect", "onSelectListbox");
    }

    /**
     * Function to handle click event on ixleria-dropdown-button
     * 
     * @param event
     */
    @Listen("onClick = #dropdownButton")
    public void onDropdownButtonClick(Event event) {
        if (!disabled) {
            dropdownPopup.open(dropdownButton, POPUP_POSITION);
            configurePopupWidth();
        }
    }

    /**
     * Function to set the popups width as similar to the button width
     */
    private void configurePopupWidth() {
        String widthConfigScript = "$('#" + dropdownPopup.getUuid() + "').css('width',$('#" + dropdownButton.getUuid()
                + "').outerWidth());";
        Clients.evalJavaScript(widthConfigScript);
    }

    private void registerEvents(Component component, final String defaultEvent, final String newEvent) {
        component.addEventListener(defaultEvent, new EventListener() {

            @Override
            public void onEvent(Event event) throws Exception {
                if (isListenerAvailable(newEvent, true)) {
                    Event forwardedEvent = new Event(defaultEvent, getParent());
                    Iterator listeners = getListenerIterator(newEvent);
                    while (listeners.hasNext()) {
                        EventListener listener = (EventListener) listeners.next();
                        listener.onEvent(forwardedEvent);
                    }
                }
            }
        });
    }

    /**
     * Getter for model list
     * 
     * @return Model list
     */
    public List<String> getModel() {
        return model;
    }

    /**
     * Setter for model list
     * 
     * @param model
     * @throws InvalidModelException
     */
    public void setModel(List<String> model) throws InvalidModelException {
        try {
            this.model = model;
            dropdownListbox.setModel(new ListModelList<String>(model));
            if (multiple) {
                dropdownListbox.setMultiple(true);
            }
        } catch (UiException exception) {
            throw new InvalidModelException(MODEL_EXCEPTION_MESSAGE, exception);
        }
    }

    /**
     * Getter for selected items in list box
     * 
     * @return
     */
    public Set<Listitem> getSelectedItems() {
        return dropdownListbox.getSelectedItems();
    }

    /**
     * Getter for selected item in list box
     * 
     * @return
     */
    public Listitem getSelectedItem() {
        return dropdownListbox.getSelectedItem();
    }

    /**
     * Getter for listbox component
     * 
     * @return
     */
    public Listbox getListbox() {
        return dropdownListbox;
    }

    /**
     * Getter for popup component
     * 
     * @return
     */
    public Popup getPopup() {
        return dropdownPopup;
    }

    /**
     * Getter for button component
     * 
     * @return
     */
    public Button getButton() {
        return dropdownButton;
    }

    /**
     * Getter for multiple select
     * 
     * @return
     */
    public boolean isMultiple() {
        return multiple;
    }

    /**
     * Setter for multiple select
     * 
     * @param multiple
     */
    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
        dropdownListbox.setMultiple(multiple);
        dropdownListbox.setCheckmark(multiple);
    }

    /**
     * Getter for label of button
     * 
     * @return
     */
    public String getLabel() {
        return label;
    }

    /**
     * Setter for label of button
     * 
     * @param label
     */
    public void setLabel(String label) {
        this.label = label;
        dropdownButton.setLabel(label);
    }

    /**
     * Getter for popup Height
     * 
     * @return
     */
    public String getPopupHeight() {
        return popupHeight;
    }

    /**
     * Setter for popup Height
     * 
     * @param popupHeight
     */
    public void setPopupHeight(String popupHeight) {
        this.popupHeight = popupHeight;
        dropdownListbox.setHeight(popupHeight);
    }

    /**
     * Getter for disabled
     * 
     * @return
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Setter for disabled
     * 
     * @param disabled
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        dropdownButton.setDisabled(disabled);
    }
}
