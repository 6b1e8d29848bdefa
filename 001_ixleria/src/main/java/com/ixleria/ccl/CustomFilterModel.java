package com.ixleria.ccl;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;

public class CustomFilterModel {
	
	private String filterName;
	
	/**
	 * All the available applicable filters to the component map containing a doc id and the respective filter component.
	 */
	private Map<String, Component> availableFilters;
	
	/**
	 * All the current filters that have been added on the component.
	 */
	private Map<String, Component> userSelectedFilters;
	
	private Component customFilterTargetComponent;
	
	public CustomFilterModel() {
		this.availableFilters = new HashMap<String, Component>();
		this.userSelectedFilters = new HashMap<String, Component>();
	}
	
	public CustomFilterModel(String filterName, Map<String, Component> availableFilters, Map<String, Component> userSelectedFilters, Component customFilterTargetComponent) {
		this.filterName = filterName;
		this.availableFilters = availableFilters;
		this.userSelectedFilters = userSelectedFilters;
		this.customFilterTargetComponent = customFilterTargetComponent;
	}

	/**
	 * @return the filterName
	 */
	public String getFilterName() {
		return filterName;
	}

	/**
	 * @param filterName the filterName to set
	 */
	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	/**
	 * @return the availableFilters
	 */
	public Map<String, Component> getAvailableFilters() {
		return availableFilters;
	}

	/**
	 * @param availableFilters the availableFilters to set
	 */
	public void setAvailableFilters(Map<String, Component> availableFilters) {
		this.availableFilters = availableFilters;
	}

	/**
	 * @return the userSelectedFilters
	 */
	public Map<String, Component> getUserSelectedFilters() {
		return userSelectedFilters;
	}

	/**
	 * @param userSelectedFilters the userSelectedFilters to set
	 */
	public void setUserSelectedFilters(Map<String, Component> userSelectedFilters) {
		this.userSelectedFilters = userSelectedFilters;
	}

	/**
	 * @return the customFilterTargetComponent
	 */
	public Component getCustomFilterTargetComponent() {
		return customFilterTargetComponent;
	}

	/**
	 * @param customFilterTargetComponent the customFilterTargetComponent to set
	 */
	public void setCustomFilterTargetComponent(Component customFilterTargetComponent) {
		this.customFilterTargetComponent = customFilterTargetComponent;
	}
	
}
