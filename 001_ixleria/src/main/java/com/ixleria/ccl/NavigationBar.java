/*
 * ZK macro component that renders a navigation bar from nav.zul. Setting new models rewrites each
 * link URI through CommonUtil.truncateContextPath, then recreates the macro content so the bar
 * shows them.
 */
package com.ixleria.ccl;

import com.ixleria.common.CommonUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.zkoss.zk.ui.HtmlMacroComponent;

public class NavigationBar extends HtmlMacroComponent {

	private static final long serialVersionUID = -6137068549601661379L;
	
	private List<NavigationModel> navigationModels;
	private Logger logger = Logger.getLogger(NavigationBar.class);
	
	public NavigationBar() {
		this.setMacroURI("~./components/nav.zul");
		this.compose();
	}

	public List<NavigationModel> getNavigationModels() {
		return navigationModels;
	}

	public void setNavigationModels(List<NavigationModel> navigationModels) {
		this.navigationModels = truncateContextPath(navigationModels);
		recreate(); //Re-composes the available macro content first. 
	}
	
	private List<NavigationModel> truncateContextPath(
			List<NavigationModel> navigationModels) {
		// Changes the caller's models in place and returns the same list; a null list fails here
		// with a NullPointerException.
		for (NavigationModel model : navigationModels) {
			model.setLinkURI(CommonUtil.truncateContextPath(model.getLinkURI()));
		}
		
		return navigationModels;
	}
	

}
