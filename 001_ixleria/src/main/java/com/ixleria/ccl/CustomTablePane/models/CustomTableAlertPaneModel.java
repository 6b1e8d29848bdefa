/*
 * Pairs a title with a text for an alert pane, set once in the constructor and read back through
 * getters.
 */
package com.ixleria.ccl.CustomTablePane.models;

public class CustomTableAlertPaneModel {

	private String title;
	private String text;

	public CustomTableAlertPaneModel(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
