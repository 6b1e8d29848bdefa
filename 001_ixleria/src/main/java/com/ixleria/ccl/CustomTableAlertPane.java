/*
 * Macro component built from the alert pane template, holding a list of pane models and a map of
 * header model lists for the template to read.
 */
package com.ixleria.ccl;

import com.ixleria.ccl.CustomTablePane.models.AlertPaneHeaderModel;
import com.ixleria.ccl.CustomTablePane.models.CustomTableAlertPaneModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.HtmlMacroComponent;

public class CustomTableAlertPane extends HtmlMacroComponent{
	private List<CustomTableAlertPaneModel> alertPaneModels;
	//passing header local keys as ZULS key
	private Map<String, List<AlertPaneHeaderModel>> alertPaneHeaderModels = new LinkedHashMap<String, List<AlertPaneHeaderModel>>();
	
	public Map<String, List<AlertPaneHeaderModel>> getAlertPaneHeaderModels() {
		return alertPaneHeaderModels;
	}
	
	/**
	 * Each setter stores the new value and recreates the children, so replacing either field
	 * rebuilds the whole pane; changing a returned collection in place does not.
	 */
	public void setAlertPaneHeaderModels(Map<String, List<AlertPaneHeaderModel>> alertPaneHeaderModels) {
		this.alertPaneHeaderModels = alertPaneHeaderModels;
		this.recreate();
	}

	public List<CustomTableAlertPaneModel> getAlertPaneModels() {
		return alertPaneModels;
	}

	public void setAlertPaneModels(List<CustomTableAlertPaneModel> alertPaneModels) {
		this.alertPaneModels = alertPaneModels;
		this.recreate();
	}

	/**
	 * Composes once at construction; alertPaneModels stays null until set, while the header map
	 * starts empty and keeps insertion order.
	 */
	public CustomTableAlertPane(){
		super();
		setMacroURI("~./components/custom-table-alert-pane.zul");
		compose();
	}
}
