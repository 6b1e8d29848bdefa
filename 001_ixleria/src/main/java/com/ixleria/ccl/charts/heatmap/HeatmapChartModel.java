/*
 * Collects heatmap points and turns them into a JSON array for the chart, giving each point a
 * numeric id.
 */
package com.ixleria.ccl.charts.heatmap;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.json.JSONArray;
import org.zkoss.json.JSONObject;

public class HeatmapChartModel {

	public HeatmapChartModel() {
		super();
	}

	private List<HeatmapPoint> points = new ArrayList<HeatmapPoint>();

	public void addPoint(HeatmapPoint pt) {
		this.points.add(pt);
	}

	public JSONArray serializeData() {
		JSONArray array = new JSONArray();
		
		for (int i = 0; i < this.points.size(); i++) {
			HeatmapPoint pt = this.points.get(i);
			JSONObject obj = pt.serialize();
			// The id is the point's list index, so the third point added gets id 2; this replaces
			// any id already put in by serialize.
			obj.put("id", i);
			array.add(obj);
		}
		return array;
	}
}
