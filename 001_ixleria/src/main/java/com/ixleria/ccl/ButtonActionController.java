/*
 * Macro component built from the action toolbox template. Its constructor does not compose;
 * setting the models stores the list and recreates the children.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;

public class ButtonActionController extends HtmlMacroComponent {
	private static final long serialVersionUID = 1L;
	public List<ToolBoxModel> toolboxModels;

	public ButtonActionController() {
		this.setMacroURI("~./components/action-toolbox.zul");
	}

	public List<ToolBoxModel> getToolboxModels() {
		return toolboxModels;
	}

	public void setToolboxModels(List<ToolBoxModel> toolboxModels) {
		this.toolboxModels = toolboxModels;
		this.recreate();
	}
}
