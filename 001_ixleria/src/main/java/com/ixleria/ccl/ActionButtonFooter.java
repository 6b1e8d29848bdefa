/*
 * Builds a footer of buttons from a macro template and forwards each button's click to a chosen
 * component.
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Events;

public class ActionButtonFooter extends HtmlMacroComponent{
	
	public List<ActionButtonFooterModel> footerModels ;
	
	public ActionButtonFooter(){
		this.footerModels = new ArrayList<ActionButtonFooterModel>(); 
		this.setMacroURI("~./components/wizard-footer.zul");
		compose();
	}
	
	public List<ActionButtonFooterModel> getFooterModels() {
		return footerModels;
	}

	/**
	 * Recreating first rebuilds the children, so the fellow lookups below find the new buttons.
	 */
	public void setFooterModels(List<ActionButtonFooterModel> footerModels, Component comp) {
		this.footerModels = footerModels;
		this.recreate();
		forwardEvent(comp);
	}
	
	/**
	 * Ids with no matching fellow are skipped; a model with value Save forwards its button's click
	 * as onSave.
	 */
	private void forwardEvent(Component comp) {
		for(ActionButtonFooterModel m : footerModels){
			Component c = this.getFellowIfAny(m.getId());
			if(c != null){
				c.addForward(Events.ON_CLICK, comp, "on"+m.getValue());
			}
		}
	}
	
}
