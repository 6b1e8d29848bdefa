package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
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
	
	public void setIconFooterModels(List<IxleriaToolBarModel> iconFooterModels) {
		this.iconFooterModels = iconFooterModels;
		recreate();
	}
	
	@Listen("onClick = #refreshButton")
	public void onClickRefreahButton(Event e) {
		refreshButton.addForward("onClick", this, "onRefreshButtonClick", null);
	}
	
	@Listen("onClick = #queriesButton")
	public void onClickQueriesButton(Event e) {
		queriesButton.addForward("onClick", this, "onQueriesButtonClick", null);
	}
	
	@Listen("onClick = #resourcesButton")
	public void onClickResourcesButton(Event e) {
		resourcesButton.addForward("onClick", this, "onResourcesButtonClick", null);
	}
	
	@Listen("onClick = #dbButton")
	public void onClickDButton(Event e) {
		dbButton.addForward("onClick", this, "onDBButtonClick", null);
	}
	
	@Listen("onClick = #servicesButton")
	public void onClickServicesButton(Event e) {
		servicesButton.addForward("onClick", this, "onServicesButtonClick", null);
	}
	
	@Listen("onClick = #logsButton")
	public void onClickLogsButton(Event e) {
		logsButton.addForward("onClick", this, "onLogsButtonClick", null);
	}
}
