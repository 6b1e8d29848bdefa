package com.ixleria.ccl.charts.heatmap;

import org.zkoss.json.JSONObject;

/**
 * One box of a heatmap: its label, its value and free extra data handed to the overlay.
 */
public class HeatmapPoint {

	private String label;
	private Number value;
	private String extraData;

	public HeatmapPoint(String label, Number value, String extraData) {
		this.label = label;
		this.value = value;
		this.extraData = extraData;
	}

	public JSONObject serialize() {
		JSONObject obj = new JSONObject();
		obj.put("label", label);
		obj.put("value", value);
		obj.put("extraData", extraData);
		return obj;
	}
}
