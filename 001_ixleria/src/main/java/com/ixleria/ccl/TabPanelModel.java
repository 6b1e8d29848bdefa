package com.ixleria.ccl;

public class TabPanelModel {

	private String label;
	private String zul;

	public TabPanelModel(String label, String zul) {
		this.label = label;
		this.zul = zul;
	}

	/** Label of the tab */
	public String getLabel() {
		return label;
	}

	/** Zul the tab's panel includes */
	public String getZul() {
		return zul;
	}
}
