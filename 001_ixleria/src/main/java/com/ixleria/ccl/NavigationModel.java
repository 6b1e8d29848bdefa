/*
 * Holds one navigation bar entry: link text, target URI, whether it is the current page, whether
 * it is shown, and a subscript number that defaults to 0.
 */
package com.ixleria.ccl;

public class NavigationModel {
	
	private String linkName;
	private String linkURI;
	private boolean currentPage;
	private boolean visible;
	private int subscript=0;
	
	public NavigationModel() {
	}
	
	public NavigationModel(String linkName, String linkURI, boolean currentPage, boolean visible){
		this.linkName = linkName;
		this.linkURI = linkURI;
		this.currentPage = currentPage;
		this.visible = visible;
	}


	public NavigationModel(String linkName, String linkURI, boolean currentPage, boolean visible, int subscript){
		this.linkName = linkName;
		this.linkURI = linkURI;
		this.currentPage = currentPage;
		this.visible = visible;
		this.subscript = subscript;
	}
	
	/**
	 * Leaves the name and URI null and both flags false.
	 */
	public NavigationModel(int subscript){
		this.subscript = subscript;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkURI() {
		return linkURI;
	}

	/**
	 * NavigationBar overwrites this with the context-path-truncated URI when the model is handed
	 * to it.
	 */
	public void setLinkURI(String linkURI) {
		this.linkURI = linkURI;
	}
	
	public boolean isCurrentPage() {
		return currentPage;
	}
	
	public void setCurrentPage(boolean currentPage) {
		this.currentPage = currentPage;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * With these accessor names the bean property is subScript, not subscript.
	 */
	public int getSubScript() {
		return subscript;
	}

	public void setSubScript(int subscript) {
		this.subscript = subscript;
	}
	
}
