/*
 * Pairs an id with a label, both fixed at construction and exposed through getters.
 */
package com.ixleria.ccl;

public class ToolBoxModel {

	private String id;
	private String label;

	public ToolBoxModel(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
