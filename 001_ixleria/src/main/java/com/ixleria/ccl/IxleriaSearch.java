package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import org.zkoss.lang.Strings;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.ListModels;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Popup;

/**
 * Ixleria Search composite component
 *
 */
public class IxleriaSearch extends HtmlMacroComponent {

    String height; // Height of the seach box
    String width; // Width of the search box
    boolean advanced; // check the advanced search lis
    boolean multiple; // Set multiple selection
    String selectedText; // Selected text
    String value; // Search term
    boolean closeButtonVisible; // check if close btn is visible
    boolean searchButtonVisible; // check if search btn is visible
    boolean disabled; // check if component is disabled by setting the attr
    String placeHolder; // Placeholder text of the search box

    String styleScript; // Client side styling script
    String popupWidthSettingScript;

    @Wire
    Hlayout searchMain;
    @Wire
    SearchBox searchCombobox;
    @Wire
    Listbox searchList;
    @Wire
    Button advancedButton;
    @Wire
    Popup advancedSearchPopup; // advanced search popup
    @Wire
    Hlayout advancedBtnLayout; // Search and clear button layout
    @Wire
    Button advancedSearchBtn; // Search Button in advanced search popup
    @Wire
    Button searchButton; // Search Button in the simple search
    @Wire
    Button closeButton; // Close button shown in place of the search button
    @Wire
    Hlayout searchBoxWrapper; // Hlayout warpping the popup and the text box

    @Wire
    Button advancedClearBtn; // Clear Button in advanced search popup
    ArrayList<?> model;

    /**
     * Getters and Setters
     */
    public ArrayList<?> getModel() {
        return model;
    }

    /**
     * Set the model of the search box and the advanced search list
     */
    public void setModel(ArrayList<?> model) {
        Comparator<Object> comparator = new Comparator<Object>() {
            @Override
            public int compare(Object searchText, Object item) {
                String val = (String) searchText;
                String itemText = item.toString();
                return itemText.toLowerCase().startsWith(val.toLowerCase()) ? 0 : 1;
            }
        };
        this.model = model;
        searchCombobox.setModel(ListModels.toListSubModel(new ListModelList<Object>(model), comparator, model.size()));
        searchList.setModel(new ListModelList<Object>(model));

        // Check if the multiple is set
        if (multiple) {
            // the listbox passes multiple on to a model only when its own flag changes
            ((ListModelList<?>) searchList.getModel()).setMultiple(true);
            searchList.setMultiple(true);
        }
    }

    /**
     * Initialize the component
     */
    public IxleriaSearch() {
        setMacroURI("~./components/searchbox.zul");

        compose();

        // Hide advanced button
        advancedButton.setVisible(false);

        // Component event handlers
        registerSearchEvents(advancedSearchBtn, "onClick", "onSearch");
        registerSearchEvents(advancedSearchBtn, "onOK", "onSearch");
        registerSearchEvents(searchButton, "onClick", "onSearch");
        registerSearchEvents(searchButton, "onOK", "onSearch");
        registerSearchEvents(closeButton, "onClick", "onClose");
        registerSearchEvents(closeButton, "onOK", "onClose");
        searchCombobox.addEventListener("onOK", new EventListener() {

            @Override
            public void onEvent(Event event) throws Exception {
                if (isListenerAvailable("onSearch", true)) {
                    Event eventOnSearch = new Event("onOK", getParent());
                    Iterator listeners = getListenerIterator("onSearch");

                    while (listeners.hasNext()) {
                        EventListener listener = (EventListener) listeners.next();
                        listener.onEvent(eventOnSearch);
                    }
                }
            }
        });
        // Client side styling to change border color of main search box
        styleScript = "$('.search-box-wrapper.z-hlayout').hover(" + " function(){"
                + "$(this).addClass('search-box-wrapper-active');" + "}," + "function(){"
                + "if ($(this).find('input').is(':focus')){" + "return false;" + "}"
                + "$(this).removeClass('search-box-wrapper-active');" + "}).find('input').focus(function(){"
                + "$(this).closest('.search-box-wrapper.z-hlayout').addClass('search-box-wrapper-active'); "
                + "}).blur(function(){" + "$(this).closest('.search-box-wrapper.z-hlayout').removeClass('search-box-wrapper-active');" + "});";
        Clients.evalJavaScript(styleScript);

        String uxScript = "jq191('.search-box input').on('input change paste keyup', function() { "
                + " var value= $(this).val(); "
                + " var mainParrent = $(this).closest( '.search-box').closest('div.search-box-wrapper');"
                + " if(value.length>0) {"
                + " $(mainParrent).find('button.search-button').css('display','none');"
                + "$(mainParrent).find('button.close-button').css('display','inline-block');"
                + " } else{"
                + "$(mainParrent).find('button.search-button').css('display','inline-block');"
                + "$(mainParrent).find('button.close-button').css('display','none');} });";

        Clients.evalJavaScript(uxScript);

    }// Constructor

    /**
     * Get the height for the inner searchbox and the text box
     */
    public String getHeight() {
        return height;
    }

    /**
     * Set Height for the inner searchbox and the text box
     */
    public void setHeight(String height) {
        this.height = height;
        searchMain.setHeight(this.height);
    }

    /**
     * Get the width for the inner searchbox and the text box
     */
    public String getWidth() {
        return width;
    }

    /**
     * Set Width for the inner searchbox and the text box
     * 
     */
    public void setWidth(String width) {
        this.width = width;
        // Set the Width of the Search box
        searchCombobox.setWidth(this.width);

        // Setup the Width of the advanced popup and the search button
        // This varies depending on whether the value has been set in REM or
        // Pixels; other units leave them as they are
        if (this.width.toLowerCase().contains("rem")) {
            float mainWidth = Float.parseFloat(this.width.substring(0, this.width.length() - 3));

            mainWidth = (float) (mainWidth + 6.125);
            searchList.setWidth(String.valueOf(mainWidth) + "rem");
            advancedBtnLayout.setWidth(String.valueOf(mainWidth) + "rem");
        } else if (this.width.toLowerCase().endsWith("px")) {
            int mainWidth = Integer.parseInt(this.width.substring(0, this.width.length() - 2));

            mainWidth = mainWidth + 98;
            searchList.setWidth(String.valueOf(mainWidth) + "px");
            advancedBtnLayout.setWidth(String.valueOf(mainWidth) + "px");
        }

    }

    /**
     * Get boolean for the advanced search component
     */
    public boolean isAdvanced() {
        return advanced;
    }

    /**
     * Set advanced to load the search inteface requires a model
     */
    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
        if (this.advanced) {
            advancedButton.setVisible(true);
            searchCombobox.setAutodrop(false);
            searchCombobox.setAutocomplete(false);
        }// If advanced search
    }

    /**
     * Get voolean value ofr selecting a multiple object together
     */
    public boolean isMultiple() {
        return multiple;
    }

    /**
     * Set Boolean value for the selecting multiple values
     */
    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
        searchList.setMultiple(multiple);
    }

    /**
     * Get the selcted entry value
     */
    public String getValue() {
        return searchCombobox.getValue();
    }

    /**
     * Set the value of the the search.
     */
    public void setValue(String value) {
        this.value = value;

        // Sync the search and clear button
        if (Strings.isBlank(value)) {
            displaySearchButton();
        } else {
            displayCloseButton();
        }

        searchCombobox.setText(value);
    }

    /**
     * Populate the selected text when an entry is selcted from the list
     */
    @Listen("onSelect = #searchList")
    public void onSelectList(Event event) {
        selectedText = "";
        searchCombobox.setText("");
        if (multiple) {
            Set<Listitem> selectedItems = searchList.getSelectedItems();
            for (Listitem item : selectedItems) {
                selectedText = selectedText + item.getValue() + ",";
            }// for
            selectedText = selectedText.replaceAll(",$", "");

            searchCombobox.setText(selectedText);
        } else {
            searchCombobox.setText(searchList.getSelectedItem().getValue().toString());
        }

        // Populate the combo box and display the close button
        if (searchCombobox.getText().length() > 0) {
            displayCloseButton();
        } else {
            displaySearchButton();
        }
        advancedClearBtn.setDisabled(false);

    }

    @Listen("onClick = #advancedClearBtn")
    public void onClearSearch(Event event) {
        selectedText = "";
        searchCombobox.setText("");
        searchList.clearSelection();
        advancedClearBtn.setDisabled(true);
        displaySearchButton();
    }

    @Listen("onClick = #closeButton")
    public void onClickCloseBtn(Event event) {
        selectedText = "";
        searchCombobox.setText("");
        searchList.clearSelection();
        displaySearchButton();
    }

    /**
     * Focus on selection list when popup is launched
     * 
     * @param event
     */
    @Listen("onOpen = #advancedSearchPopup")
    public void onOpenSearchPopup(Event event) {
        searchList.setFocus(true);
    }

    /**
     * When the popup is closed
     * 
     * @param event
     */
    @Listen("onCancel = #advancedSearchPopup")
    public void onCancelPopup(Event event) {
        advancedSearchPopup.close();
    }

    /* ---------------------------------
     * CLOSE BUTTON VISIBLE
     * ---------------------------------
     * Getters and setters for close button
     * set close button to appear
     */
    public boolean isCloseButtonVisible() {
        return closeButtonVisible;
    }

    public void setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
        if (closeButtonVisible) {
            displayCloseButton();
        } else {
            displaySearchButton();
        }
    }

    /* ---------------------------------
     * SEARCH BUTTON VISIBLE
     * ---------------------------------
     * Getters and setters for seach button
     * set search button to appear
     */
    public boolean isSearchButtonVisible() {
        return searchButtonVisible;
    }

    public void setSearchButtonVisible(boolean searchButtonVisible) {
        this.searchButtonVisible = searchButtonVisible;
        if (searchButtonVisible) {
            displaySearchButton();
        } else {
            displayCloseButton();
        }
    }

    /* ---------------------------------
     * DISABLED BUTTON VISIBLE
     * ---------------------------------
     * Setter for disabled property.
     * Disabled search and combo box
     * Disabled advanced selection if visible
     */
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        searchCombobox.setDisabled(this.disabled);
        advancedButton.setDisabled(this.disabled);
        searchButton.setDisabled(this.disabled);
        closeButton.setDisabled(this.disabled);
        if (this.disabled) {
            searchBoxWrapper.setSclass("search-box-wrapper-dsd");
        } else {
            searchBoxWrapper.setSclass("search-box-wrapper");
        }
    }

    /**
     * Placeholder text
     */
    public String getPlaceHolder() {
        return searchCombobox.getPlaceholder();
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
        searchCombobox.setPlaceholder(this.placeHolder);
    }

    public void registerSearchEvents(final Button button, final String defaultEvent, final String newEvent) {
        button.addEventListener(defaultEvent, new EventListener() {
            @Override
            public void onEvent(Event event) throws Exception {
                if (isListenerAvailable(newEvent, true)) {
                    Event eventOnSearch = new Event(defaultEvent, getParent());
                    Iterator listeners = getListenerIterator(newEvent);

                    while (listeners.hasNext()) {
                        EventListener listener = (EventListener) listeners.next();
                        listener.onEvent(eventOnSearch);
                    }
                }// If
            }// event
        });// Search Event Listener
    }// Register Search Event

    public void toggleClearButtonState() {
        if (searchCombobox.getValue().length() > 0) {
            advancedClearBtn.setDisabled(false);
        } else {
            advancedClearBtn.setDisabled(true);
        }
    }

    /**
     * Show the close button and hide the search button
     */
    public void displayCloseButton() {
        Clients.evalJavaScript("$('#" + searchButton.getUuid() + "').css('display', 'none');");
        Clients.evalJavaScript("$('#" + closeButton.getUuid() + "').css('display', 'inline-block');");
    }

    /**
     * Show the search button and hide the close button
     */
    public void displaySearchButton() {
        Clients.evalJavaScript("$('#" + closeButton.getUuid() + "').css('display', 'none');");
        Clients.evalJavaScript("$('#" + searchButton.getUuid() + "').css('display', 'inline-block');");
    }
}
