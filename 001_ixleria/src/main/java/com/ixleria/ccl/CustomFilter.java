/*
 * Macro component whose content comes entirely from the filter dialog template named by ZUL_URL.
 */
package com.ixleria.ccl;

import org.zkoss.zk.ui.HtmlMacroComponent;

public class CustomFilter extends HtmlMacroComponent {

	private static final long serialVersionUID = -150405911973198062L;
	public static final String ZUL_URL = "~./components/filterDialog.zul";
	
	public CustomFilter(){
		super();
		this.setMacroURI(ZUL_URL);
	}
}
