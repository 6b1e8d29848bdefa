/*
 * Builds a ZK macro component that pairs a type-ahead search box with a popup list of the same
 * items, in single or multiple selection mode. The constructor composes the template, wires its
 * children and relays their clicks, OK keys and selections to listeners on this component as
 * onSearch or onClose. setModel feeds one item list to both the box's filtered sub-model and the
 * popup list. Selection handlers copy the chosen values into the box text, update the info label
 * and select-all checkbox, and queue client scripts that swap the search and close buttons and
 * toggle the arrow button's active class. Every property setter relies on the children wired
 * during construction.
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import org.zkoss.bind.annotation.AfterCompose;
import org.zkoss.lang.Strings;
import org.zkoss.zk.ui.AbstractComponent;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.ListModels;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Popup;

public class IxleriaDropdownSearch extends HtmlMacroComponent {

	private String height;
	private String width;
	private boolean multiple;
	/**
	 * Comma-joined text that the selection handlers last wrote into the search box.
	 */
	private String selectedText;
	/**
	 * Last argument to setValue; getValue reads the box text instead of this field.
	 */
	private String value;
	private boolean closeButtonVisible;
	private boolean searchButtonVisible;
	private boolean	disabled;
	private String placeHolder;
	private String styleScript;
	
	@Wire
	Hlayout searchMain;
	@Wire
	SearchBox searchCombobox;
	@Wire
	Listbox searchList;
	@Wire
	Button advancedButton;
	@Wire
	Popup advancedSearchPopup;
	@Wire
	Hlayout advancedBtnLayout;
	@Wire
	Button searchButton;
	@Wire
	Button closeButton;
	@Wire
	Hlayout searchBoxWrapper;
	@Wire
	Button advancedFilterButton;
	@Wire
	Label dropdownInfoLabel;
	@Wire
	Hlayout selectAllCheckbox;
	@Wire
	Checkbox selectAll;
	
	/**
	 * Items last passed to setModel. Its size is compared with the selection count to decide the
	 * select-all state, and its entries' toString text fills the box on select all.
	 */
	ArrayList<?> model;
	

	
	/**
	 * Get the list of search items
	 * @return ArrayList
	 */
	public ArrayList<?> getModel() {
		return model;
	}

	

	/**
	 * Set the list of values to use as the search items
	 * @param model
	 */
	public void setModel(ArrayList<?> model){
		// Case-insensitive prefix matcher for the box's sub-model, where 0 marks a match and 1
		// excludes the item. Example: typing "ab" keeps "Abbey" (0) and drops "Cab" (1). A null
		// item is compared as empty text.
		Comparator comparator = new Comparator() {

			public int compare(Object searchText, Object item) {
				String val = (String) searchText;
				String itemText = "";
		   		if (null != item) {
		   			itemText = item.toString();
		   		}
				return (itemText.toLowerCase().startsWith(val.toLowerCase())) ? 0 : 1;
			}
		};
		
		this.model = model;		
		// The sub-model shows only items for which the comparator returns 0, capped at
		// model.size() rows, so any matching item can appear. The popup list gets its own
		// ListModelList over the same items, so selection in one model is separate from the other.
		searchCombobox.setModel(ListModels.toListSubModel(new ListModelList(model),comparator,model.size()));
		searchList.setModel(new ListModelList(model));
		// In multiple mode the info label counts selections, starting at 0; otherwise it shows the
		// item total.
		if (multiple){
			// the listbox passes multiple on to a model only when its own flag changes
			((ListModelList) searchList.getModel()).setMultiple(true);
			searchList.setMultiple(true);
			dropdownInfoLabel.setValue("0 items selected");
		}else{
			dropdownInfoLabel.setValue(model.size() + " total list items");
		}
		
		// An empty list overrides the label set above and disables select-all, since there is
		// nothing to select.
		if (null == model || model.size() == 0){
			dropdownInfoLabel.setValue("0 total list items");
			selectAll.setDisabled(true);
		}else{
			selectAll.setDisabled(false);
		}

	}
	
	/**
	 * In single-select mode a list selection is also relayed to listeners as onSearch; in multiple
	 * mode list selections are not relayed.
	 */
	@AfterCompose
	public void afterCompose(){

	    if (!multiple){
	    	registerSearchEvents(searchList,"onSelect","onSearch");
	    }
	}
	
	/**
	 * Returns an instance representation of the component 
	 */
	@SuppressWarnings("deprecation")
	public IxleriaDropdownSearch(){
		super();
		// The macro URI must be set before compose(), which creates the template children and
		// fills the @Wire fields that every line below uses.
		setMacroURI("~./components/dropdownsearchbox.zul");
		compose();
		// These are the single-select defaults: the filter button and the select-all row stay
		// hidden until setMultiple(true) shows them.
		advancedButton.setVisible(true);
		advancedFilterButton.setVisible(false);
		selectAllCheckbox.setVisible(false);
		// Each child's click or OK key is relayed to listeners on this component, so the host
		// listens for onSearch and onClose on the macro instead of on its inner parts.
		registerSearchEvents(advancedFilterButton,"onClick","onSearch");
		registerSearchEvents(advancedFilterButton,"onOK","onSearch");
		registerSearchEvents(searchButton,"onClick","onSearch");
		registerSearchEvents(searchButton,"onOK","onSearch");
		registerSearchEvents(closeButton,"onClick","onClose");
		registerSearchEvents(closeButton,"onOK","onClose");
		registerSearchEvents(searchCombobox,"onOK","onSearch");
		registerSearchEvents(searchCombobox,"onSelect","onSearch");
		
		
		// This queued client script marks a wrapper active on hover or on input focus, and keeps
		// it active on mouse-out while its input has focus. It binds by CSS class, so it reaches
		// every matching wrapper present when it runs.
		styleScript = "$('.ixleria-dropdown-search-wrapper.z-hlayout')" +
					".hover( " +
					"function(){$(this).addClass('ixleria-dropdown-search-wrapper-active');}" +
					",function(){if ($(this).find('input').is(':focus')){return false;}" +
					"$(this).removeClass('ixleria-dropdown-search-wrapper-active');}" +
					")" +
					".find('input').focus(function(){$(this).closest('.ixleria-dropdown-search-wrapper.z-hlayout').addClass('ixleria-dropdown-search-wrapper-active');" +
					" })" +
					".blur(function(){$(this).closest('.ixleria-dropdown-search-wrapper.z-hlayout').removeClass(" +
					"'ixleria-dropdown-search-wrapper-active');" +
					"});";
		Clients.evalJavaScript( styleScript );

		// Client-side version of displaySearchButton and displayCloseButton: while the user types,
		// a non-empty input hides the search button and shows the close button, with no server
		// round trip.
		String uxScript = "jq191('.search-box input').on('input change paste keyup', function() { " +
						   " var value= $(this).val(); " +
						   " var mainParrent = $(this).closest( '.search-box').closest('div.ixleria-dropdown-search-wrapper');" +
						   " if(value.length>0) { " +
						   "$(mainParrent).find('button.search-button').css('display','none');" +
						   "$(mainParrent).find('button.close-button').css('display','inline-block'); " +
						   "} else{" +
						   "$(mainParrent).find('button.search-button').css('display','inline-block');" +
						   "$(mainParrent).find('button.close-button').css('display','none');} });";
		
		Clients.evalJavaScript( uxScript );
	
	}

	
	/**
	 * Return the height property of the component
	 * @return String
	 */
	public String getHeight(){
		return height;
	}
	
	/**
	 * Set the height of the component
	 * @param height
	 */
	public void setHeight(String height){
		this.height = height;
		searchMain.setHeight(this.height);
	}
	
	/**
	 * Return the width property of the component
	 * @return String
	 */
	public String getWidth(){
		return width;
	}
	
	/**
	 * Set the width of the search box, the list and the button layout
	 * @param width
	 */
	public void setWidth(String width){
		this.width = width;
		searchCombobox.setWidth(this.width);
		searchList.setWidth(width);
		advancedBtnLayout.setWidth(width);
	}
	
	/**
	 * Return if the current instance is set as multiple select
	 * @return boolean
	 */
	public boolean isMultiple(){
		return multiple;
	}
	
	/**
	 * Set the component as multiple is true
	 * @param multiple
	 */
	public void setMultiple(boolean multiple){
		// Only turning multiple on changes the visibility of the filter button and the select-all
		// row.
		this.multiple = multiple;
		searchList.setMultiple(this.multiple);
		if (this.multiple){
			advancedFilterButton.setVisible(true);
			selectAllCheckbox.setVisible(true);
		}
	}
	
	/**
	 * Returns the set value of the Dropdown Search 
	 * @return String
	 */
	public String getValue(){
		// Returns the box's current text, which both typing and selections change.
		return searchCombobox.getValue();
	}
	
	/**
	 * Sets the value of the Dropdown Search
	 * @param value
	 */
	public void setValue(String value){
		this.value = value;
		// A blank value shows the search button and a non-blank one shows the close button,
		// matching the client-side typing script.
		if (Strings.isBlank(value)){
			displaySearchButton();
		}else{
			displayCloseButton();
		}
		searchCombobox.setText(value);
	}
	
	@Listen("onSelect = #searchList")
	public void onSelectList(Event event){
		// The box text is rebuilt from scratch on every selection.
		selectedText = "";
		searchCombobox.setText("");
		if (multiple){
			Set<Listitem> selectedItems = searchList.getSelectedItems();
			for (Listitem item:selectedItems){
				// Example: selected values "A" and "B" build "A,B,", and the regex below strips
				// the final comma to give "A,B".
				selectedText = selectedText + item.getValue()+",";
			}		
			
			selectedText = selectedText.replaceAll(",$", "");		
			searchCombobox.setText(selectedText);
			dropdownInfoLabel.setValue(selectedItems.size() + " items selected");
			
			// Select-all stays checked only while every model item is selected; for example, 3 of
			// 4 selected unchecks it.
			if (model.size() != selectedItems.size()){
				selectAll.setChecked(false);
			}else{
				selectAll.setChecked(true);
			}
			
			this.toggleClearButtonState();
			
		}else{
			// Single mode copies the one selected item's value into the box and resets the arrow
			// button.
			searchCombobox.setText(searchList.getSelectedItem().getValue().toString());
			arrowDown();
		}
		
		if (searchCombobox.getText().length() > 0){
			displayCloseButton();
		}else{
			displaySearchButton();
		}
		
	}
	
	@Listen("onClick = #closeButton")
	public void onClickCloseBtn(Event event){
		// Clears the box, the list selection and the arrow state. In multiple mode it also
		// unchecks select-all, resets the count label and disables the filter button.
		selectedText = "";
		searchCombobox.setText("");
		searchList.clearSelection();
		displaySearchButton();		
		arrowDown();
		if (multiple){
			selectAll.setChecked(false);
			dropdownInfoLabel.setValue("0 items selected");	
			advancedFilterButton.setDisabled(true);
		}
	}
	
	@Listen("onOpen = #advancedSearchPopup")
	public void onOpenSearchPopup(Event event) {
		searchList.setFocus(true);
		// Binds a client focusout handler so that the arrow button loses its active class when
		// focus leaves the popup.
		Clients.evalJavaScript("$('#"+advancedSearchPopup.getUuid() + "').focusout(function(){$('#"+advancedButton.getUuid()+"').removeClass(" +
								"'ixleria-dropdown-search-button-active')})");
	}
	
	@Listen("onFocus = #searchList")
	public void focusSearchList(Event event){
		arrowUp();
	}
	
	@Listen("onCancel = #advancedSearchPopup")
	public void onCancelPopup(Event event){
		advancedSearchPopup.close();
		arrowDown();
	}
	
	@Listen("onClick = #advancedButton")
	public void onClickAdvBtn(Event event){
		arrowUp();
	}
	
	@Listen("onOpen = #searchCombobox")
	public void onOpenSearchBox(Event event){
		arrowUp();
		searchCombobox.setFocus(true);
		Clients.evalJavaScript("$('#"+searchCombobox.getUuid() + "').focusout(function(){$('#"+advancedButton.getUuid()+"').removeClass(" +
				"'ixleria-dropdown-search-button-active')})");
	}
	
	@Listen("onSelect = #searchCombobox")
	public void onSelectComboBox(Event event){
		arrowDown();
	}
	
	/*
	 * Method that selects all items in the select list and displays the close search button 
	 */
	@Listen("onCheck= #selectAll")
	public void onSelectAll(Event event){
		// Checking selects every list item and writes the toString text of every model item,
		// comma-joined, into the box. Unchecking clears the box, clears the list selection through
		// index -1 and disables the filter button.
		if (selectAll.isChecked()){
			searchList.selectAll();
			selectedText = "";
			searchCombobox.setText("");
			for (Object text: model){
				selectedText = selectedText + text.toString() +",";
			}
			selectedText = selectedText.replaceAll(",$", "");
			searchCombobox.setText(selectedText);
			dropdownInfoLabel.setValue(model.size() + " items selected");
			displayCloseButton();
			advancedFilterButton.setDisabled(false);
		}else{
			selectedText = "";
			searchCombobox.setText("");
			dropdownInfoLabel.setValue("0 items selected");
			searchList.setSelectedIndex(-1);
			displaySearchButton();
			advancedFilterButton.setDisabled(true);
		} 
	}

	public boolean isCloseButtonVisible() {
		return closeButtonVisible;
	}

	public void setCloseButtonVisible(boolean closeButtonVisible) {
		this.closeButtonVisible = closeButtonVisible;
		// These helpers switch button display on the client, and each one shows one button and
		// hides the other.
		if (closeButtonVisible) {
			this.displayCloseButton();
		} else {
			this.displaySearchButton();
		}
	}

	public boolean isSearchButtonVisible() {
		return searchButtonVisible;
	}

	public void setSearchButtonVisible(boolean searchButtonVisible) {
		this.searchButtonVisible = searchButtonVisible;
		if (searchButtonVisible) {
			this.displaySearchButton();
		} else {
			this.displayCloseButton();
		}
	}

	public boolean isDisabled() {
		return disabled;
	}
	/**
	 * Sets the dropdownsearch to disabled state.
	 * @param disabled
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		searchCombobox.setDisabled(this.disabled);
		advancedButton.setDisabled(this.disabled);
		searchButton.setDisabled(this.disabled);
		closeButton.setDisabled(this.disabled);
		// Disabling swaps the wrapper's sclass to the disabled variant, and enabling restores the
		// base class. Both calls replace any other sclass on the wrapper.
		if (this.disabled){
			searchBoxWrapper.setSclass("ixleria-dropdown-search-wrapper-dsd");
		}else{
			searchBoxWrapper.setSclass("ixleria-dropdown-search-wrapper");
		}
	}
	
	/**
	 * Returns the placeholder text of the combo box
	 * @return String
	 */
	public String getPlaceHolder() {
		return searchCombobox.getPlaceholder();
	}

	/**
	 * Set the placeholder value of the combo box
	 * @param placeHolder
	 */
	public void setPlaceHolder(String placeHolder) {
		this.placeHolder = placeHolder;
		searchCombobox.setPlaceholder(this.placeHolder);
	}
	
	/**
	 * Registers main component events
	 * @param obj
	 * @param defaultEvent
	 * @param newEvent
	 */
	public void registerSearchEvents(Object obj, final String defaultEvent, final String newEvent) {
		((AbstractComponent) obj).addEventListener(defaultEvent, new EventListener() {
			
			// If nothing on this component listens for newEvent, the child event is dropped.
			// Otherwise each such listener is called directly with a new event that keeps the
			// original name, such as onClick, and targets this component's parent rather than this
			// component.
			public void onEvent(Event event) throws Exception {
				if (!isListenerAvailable(newEvent, true)) {
					return;
				}
				Event forwardedEvent = new Event(defaultEvent, getParent());
				
				for (Iterator it = getListenerIterator(newEvent); it.hasNext();) {
					EventListener listener = (EventListener) it.next();
					listener.onEvent(forwardedEvent);
				}
			}
		});
	}

	public void toggleClearButtonState() {
		// The filter button is enabled only while the box has text; an empty box disables it.
		if(searchCombobox.getValue().length() > 0){
			advancedFilterButton.setDisabled(false);
		} else {
			advancedFilterButton.setDisabled(true);
		}
	}
	
	public void displayCloseButton() {
		// Both helpers hide one button and show the other by element UUID through queued client
		// scripts, so the buttons' server-side visibility never changes.
		Clients.evalJavaScript( "$('#"+searchButton.getUuid() + "').css('display', 'none');" );
		Clients.evalJavaScript( "$('#"+closeButton.getUuid() + "').css('display', 'inline-block');" );
	}
	
	public void displaySearchButton() {
		Clients.evalJavaScript( "$('#"+closeButton.getUuid() + "').css('display', 'none');" );
		Clients.evalJavaScript( "$('#"+searchButton.getUuid() + "').css('display', 'inline-block');" );
	}
	
	private void arrowDown(){
		// Removes the class that arrowUp adds, which returns the arrow button to its inactive
		// look.
		Clients.evalJavaScript("jq191('#"+advancedButton.getUuid()+"').removeClass('ixleria-dropdown-search-button-active');" );	
	}
	
	private void arrowUp(){
		Clients.evalJavaScript("jq191('#"+advancedButton.getUuid()+"').addClass('ixleria-dropdown-search-button-active');" );	
	}
	
}
