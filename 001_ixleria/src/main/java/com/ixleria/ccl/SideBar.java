/*
 * Macro component that shows the wizard's step list from wizard-side-bar.zul; each new model list
 * triggers a recreate so the content is rebuilt.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;

public class SideBar extends HtmlMacroComponent {

	private List<SideBarModel> sidebarModels;
	
	public SideBar() {
		this.setMacroURI("~./components/wizard-side-bar.zul");
		this.compose();
	}

	public List<SideBarModel> getSidebarModels() {
		return this.sidebarModels;
	}

	public void setSidebarModels(List<SideBarModel> sidebarModels) {
		this.sidebarModels = sidebarModels;		
		recreate();
	}
}
