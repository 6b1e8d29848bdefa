/*
 * Macro component for an export popup whose XLS link, CSV link and popup are wired from the
 * template during the compose in the constructor. Callers attach click listeners to the two links,
 * append their own links through setModel, or clear the popup's children through setCustom(true).
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.A;
import org.zkoss.zul.Popup;

public class ExportButton extends HtmlMacroComponent{

	private static final long serialVersionUID = 1L;

	private List<A> model = new ArrayList<A>();
	
	private boolean custom;
	
	@Wire("#exportXLSchart")
	private A exportXLSchart;
	
	@Wire("#exportCSVchart")
	private A exportCSVchart;
	
	@Wire("#exportPopup")
	private Popup popup;
	
	public ExportButton(){
		super();
		this.setMacroURI("~./components/exportpopup.zul");
		compose();
	}
	
	/**
	 * Adds a listener; listeners attached earlier stay in place.
	 */
	public void setXSLEventListener (EventListener evt){
		exportXLSchart.addEventListener(Events.ON_CLICK, evt);
	}
	
	public void setCSVEventListener (EventListener evt){
		exportCSVchart.addEventListener(Events.ON_CLICK, evt);
	}
	
	public List<A> getModel() {
		return model;
	}

	public void setModel(List<A> model) {
		this.model = model;
		addPopupItems();
	}
	
	public Popup getPopup() {
		return popup;
	}

	public void setPopup(Popup popup) {
		this.popup = popup;
	}
	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
		removePopupItems();
	}

	/**
	 * Appends links in list order. Nothing happens when the popup is null or the model is empty.
	 */
	private void addPopupItems(){
		if((popup != null) && (!model.isEmpty())){
			for(A link : model){
				popup.appendChild(link);
			}
		}
	}
	
	/**
	 * Clears only when custom is true, so setCustom(false) leaves existing popup items in place.
	 */
	private void removePopupItems(){
		if((popup != null) && (custom)){
			Components.removeAllChildren(popup);
		}
	}

}
