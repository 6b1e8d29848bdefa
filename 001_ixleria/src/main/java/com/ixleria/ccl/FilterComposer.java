package com.ixleria.ccl;

import com.ixleria.ccl.utils.CclUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.A;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelArray;
import org.zkoss.zul.Row;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class FilterComposer extends SelectorComposer<Window>{

	private static final long serialVersionUID = 9077783152048181762L;

	@Wire
	private A addNewFilter;
	
	@Wire
	private Button saveFilter;
	
	@Wire
	private Textbox filterName;
	
	@Wire
	private Grid filtersGrid;
	
	/**
	 * A custom filter model object that contains all the requires data for filter. 
	 */
	private CustomFilterModel filterModel;
	
	/**
	 * A list of all the available filters that the user can apply.
	 */
	private final List<String> filterKeyValues = new ArrayList<String>();
	
	/**
	 * A map to hold all the filters that have been selected by the user.
	 */
	private Map<String, Component> userSelectedFilters;
	
	private IxleriaDropdownList currentNewFilter = null;
	
	private Div filterDataDiv = null;
	
	@Override
	public void doAfterCompose(Window window) throws Exception {
		super.doAfterCompose(window);
		// getting the filter model object passed as argument to this window
		HashMap<String, Object> windowArgs = (HashMap<String, Object>) Executions.getCurrent().getArg();
		if(windowArgs == null || !windowArgs.containsKey("FilterDataModel")){
			throw new InstantiationException("The needed filter model object CustomFilterModel not passed. Custom filter cannot be rendered without the model data.");
		}else{
			this.filterModel = (CustomFilterModel) windowArgs.get("FilterDataModel");
			if(this.filterModel.getCustomFilterTargetComponent() == null){
				throw new InstantiationException("Target component for the filter to send save event not passed.");
			}
			if(this.filterModel.getAvailableFilters() == null || this.filterModel.getAvailableFilters().isEmpty()){
				throw new InstantiationException("Filter by values not passed to the Filter.");
			}else{
				for(Entry<String, Component> entry : this.filterModel.getAvailableFilters().entrySet()){
					this.filterKeyValues.add(entry.getKey());
				}
				if(this.filterModel.getUserSelectedFilters() == null){
					this.userSelectedFilters = new HashMap<String, Component>();
				}else{
					// a copy: the saved filters change only on save
					this.userSelectedFilters = new HashMap<String, Component>(this.filterModel.getUserSelectedFilters());
					this.filterName.setValue(this.filterModel.getFilterName());
					// handling the case where the filter is already saved.
					// rendering the saved filters and the filter name
					renderSelectedFilters();
					addNewFilter.setDisabled(filterKeyValues.isEmpty());
				}				
			}
		}
	}
	
	private void renderSelectedFilters() {
		for(Entry<String, Component> entry : this.userSelectedFilters.entrySet()){
			Row row = new Row();
			//TODO: When rendering the saved filters it is important to highlight and discard the saved filters that don't apply to the current
			// component and/or evaluate the values change from previously filtered.
			Label filterLabel = getFilterLabel();
			A removeLnk = getRemoveFilterLink();
			IxleriaDropdownList filter = getFiltersCombobox(filterKeyValues, entry.getKey());
			filterDataDiv = new Div();
			// applying the CWF overrides to the filter dropdown
			CclUtils.addCwfOverridesForComponent(filter);
			row.appendChild(filterLabel);
			row.appendChild(filter);
			Component filterData = CclUtils.addCwfOverridesForComponent(entry.getValue());
			filterData.invalidate();
			this.filterDataDiv.appendChild(filterData);
			row.appendChild(filterDataDiv);
			row.appendChild(removeLnk);
			this.filtersGrid.getRows().appendChild(row);
			// an already added filter is no longer available for selection
			filterKeyValues.remove(entry.getKey());
		}
	}

	private Row addNewFilter(List<String> filterKeys){
		// the row object contains the dropdown to select the new filter and a remove icon to delete the given filter.
		// onCLick addNewFilter Button add new filter to the last of the grid by creating a new row each time.
		//TODO: still need to handle the add new filter button. When the already visible dropdown has no valid data selected.
		Row row = new Row();
		Label filterLabel = getFilterLabel();
		A removeLnk = getRemoveFilterLink();
		IxleriaDropdownList filter = getFiltersCombobox(filterKeys, null);
		filter.setReadonly(true);
		this.currentNewFilter = filter;
		//Creating a new div and it will refer the filter selected by the dropdown
		this.filterDataDiv = new Div();
		addOnSelectFilterListener(filter, null, this.filterDataDiv);
		// applying the CWF overrides to the component
		CclUtils.addCwfOverridesForComponent(filter);
		
		row.appendChild(filterLabel);
		row.appendChild(filter);
		row.appendChild(this.filterDataDiv);
		row.appendChild(removeLnk);		
		return row;
	}
	
    @Listen("onClick = #addNewFilter")
	public void onClickAddNewFilter(){
		// getting the list of all available filter and instantiating a dropdown with the list so that the user can select the filter.
    	if(currentNewFilter != null && 
    		!currentNewFilter.isValid()){
    		currentNewFilter.getText();
    	}
       	filtersGrid.getRows().appendChild(addNewFilter(this.filterKeyValues));
       	if(this.filterKeyValues.size() == 1){
       		addNewFilter.setDisabled(true);
       	}
	}
    
	@Listen("onClick = #saveFilter")
	public void onClickSaveFilter(){
		if(filterName != null && !filterName.getValue().isEmpty()){
			this.filterModel.setFilterName(this.filterName.getText());
			this.filterModel.setUserSelectedFilters(this.userSelectedFilters);
			Events.postEvent("onOK", this.filterModel.getCustomFilterTargetComponent(), this.filterModel);
			getSelf().detach();
		}else{
			throw new WrongValueException(filterName, "Name cannot be empty");
		}
	}
	
	private Label getFilterLabel() {
		return new Label("Filter: ");
	}
	
	private A getRemoveFilterLink() {
		final A removeFilterLink = new A();
		removeFilterLink.setSclass("filter-close-icon");
		addRemoveFilterListener(removeFilterLink);
		removeFilterLink.setHeight("30px");
		
		return removeFilterLink;
	}

	private void addRemoveFilterListener(final A removeFilterLink) {
		removeFilterLink.addEventListener(Events.ON_CLICK, new EventListener<Event>() {

			@Override
			public void onEvent(Event event) throws Exception {
				Component row = removeFilterLink.getParent();
				IxleriaDropdownList removedfilter = (IxleriaDropdownList) row.getFirstChild().getNextSibling();
				// a row whose filter is not chosen yet (its dropdown not disabled) has no key
				String key = removedfilter.isDisabled() ? (String) removedfilter.getSelectedItem().getValue() : null;
				// adding the key to the filterKeyValues list so that it can be reused
				// removing the filter component from the userSelectedFilters map
				if(key != null){
					filterKeyValues.add(key);
				}
				if(removedfilter == currentNewFilter){
					currentNewFilter = null;
				}
				filtersGrid.getRows().removeChild(row);
				userSelectedFilters.remove(key);
				//Enabling the add new filter if any filter keys are available
				if(!filterKeyValues.isEmpty()){
					addNewFilter.setDisabled(false);
				}
			}
		});
	}

	private IxleriaDropdownList getFiltersCombobox(List<String> filterKeys, String selectedFilter) {
		final IxleriaDropdownList filter = new IxleriaDropdownList();
		filter.setModel(new ListModelArray<String>(filterKeys));
		if(selectedFilter != null && !selectedFilter.isEmpty()){
			filter.setValue(selectedFilter);
			// disabling the dropdown of filter especially used when the already selected filters are being rendered.
			filter.setDisabled(true);
		}
		filter.setConstraint("no empty");
		filter.setWidth("193px");
		
		return filter;
	}
	
	/**
	 * This method add a listener to the create filter dropdown and add the selected component to the respective div in the window
	 * @param filterKeyDropdown The dropdown containing the available filter keys.
	 * @param selectedFilterKey A predetermined filter key needed for pre selecting a filter. Can be null
	 * @param filterDataDiv The Div in which the filter needs to be appended.
	 */
	private void addOnSelectFilterListener(final IxleriaDropdownList filterKeyDropdown, final String selectedFilterKey, final Div filterDataDiv){
		filterKeyDropdown.addEventListener(Events.ON_CHANGE, new EventListener<Event>() {

			@Override
			public void onEvent(Event event) throws Exception {
				String filterKey = selectedFilterKey;
				if(filterKey == null || filterKey.isEmpty()){
					filterKey = filterKeyDropdown.getValue();
				}
				final Component compo =  (Component) FilterComposer.this.filterModel.getAvailableFilters().get(filterKey).clone();
				CclUtils.addCwfOverridesForComponent(compo);
				// add an event to save the selected values
				addFilterToUserSelectedFilters(Events.ON_SELECT, compo, filterKey);
				addFilterToUserSelectedFilters(Events.ON_CHECK, compo, filterKey);
				addFilterToUserSelectedFilters(Events.ON_CHANGE, compo, filterKey);
				filterDataDiv.appendChild(compo);
				// removing the selected filter from the available list and disabling the dropdown once the filter is selected
				filterKeyDropdown.setDisabled(true);
				FilterComposer.this.filterKeyValues.remove(filterKey);
			}
		});
	}
	
	/**
	 * Add the component with the given event to the userSelectedFilters map for the given key of the filter.
	 * @param event the event on which the listener needs to be added
	 * @param component The component which needs the listener
	 * @param selectedFilterKey the filter key to be used when populating map userSelectedFilters.
	 */
	private void addFilterToUserSelectedFilters(String event, final Component component, final String selectedFilterKey) {
		component.addEventListener(event, new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				FilterComposer.this.userSelectedFilters.put(selectedFilterKey, component);
			}
		});
	}
	
	@Listen("onClick = #cancelFilter")
	public void onCancelFilter(){
		getSelf().detach();
	}
}
