/*
 * Toolbar macro built from a zul template with six wired buttons. Each button click is raised
 * again on the toolbar itself as its own named event with no data. Page code therefore listens on
 * the toolbar instead of reaching into the template.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;

public class IxleriaToolBar extends HtmlMacroComponent implements AfterCompose {
	
	private List<IxleriaToolBarModel> iconFooterModels;
	@Wire private Button refreshButton;
	@Wire private Button queriesButton;
	@Wire private Button resourcesButton;
	@Wire private Button dbButton;
	@Wire private Button servicesButton;
	@Wire private Button logsButton;

	
	public IxleriaToolBar() { 
		setMacroURI("~./components/ixleria-tool-bar.zul");
		compose();
		
	}
	
	public List<IxleriaToolBarModel> getIconFooterModels() {
		return iconFooterModels;
	}
	
	/**
	 * recreate() discards and recomposes the template children, so setting the list rebuilds the
	 * toolbar's children.
	 */
	public void setIconFooterModels(List<IxleriaToolBarModel> iconFooterModels) {
		this.iconFooterModels = iconFooterModels;
		recreate();
	}
	
	/**
	 * sendEvent dispatches onRefreshButtonClick synchronously to the toolbar's listeners; the
	 * handlers below do the same for their own event names.
	 */
	@Listen("onClick = #refreshButton")
	public void onClickRefreahButton(Event e) {
		Events.sendEvent("onRefreshButtonClick", this, null);
	}
	
	@Listen("onClick = #queriesButton")
	public void onClickQueriesButton(Event e) {
		Events.sendEvent("onQueriesButtonClick", this, null);
	}
	
	@Listen("onClick = #resourcesButton")
	public void onClickResourcesButton(Event e) {
		Events.sendEvent("onResourcesButtonClick", this, null);
	}
	
	@Listen("onClick = #dbButton")
	public void onClickDButton(Event e) {
		Events.sendEvent("onDBButtonClick", this, null);
	}
	
	@Listen("onClick = #servicesButton")
	public void onClickServicesButton(Event e) {
		Events.sendEvent("onServicesButtonClick", this, null);
	}
	
	@Listen("onClick = #logsButton")
	public void onClickLogsButton(Event e) {
		Events.sendEvent("onLogsButtonClick", this, null);
	}
}
