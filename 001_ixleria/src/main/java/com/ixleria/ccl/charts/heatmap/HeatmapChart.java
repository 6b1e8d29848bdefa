/*
 * Server side of the heatmap widget. setModel serializes a HeatmapChartModel to JSON, keeps it in
 * data and pushes it to the client with smartUpdate. renderProperties sends the same kept data
 * when the component is fully rendered. setHide invokes the client's clearSelection instead of
 * changing a property.
 */
package com.ixleria.ccl.charts.heatmap;

import java.io.IOException;

import org.zkoss.json.JSONArray;
import org.zkoss.zk.au.out.AuInvoke;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zul.impl.XulElement;

/**
 * Heatmap component: the client widget draws one box per point of the model.
 */
public class HeatmapChart extends XulElement {

	private static final long serialVersionUID = 1L;

	private String overlayZul = "";
	private JSONArray data;

	public HeatmapChart() {
		setWidgetClass("ixleria.HeatmapChart");
	}

	public String getOverlayZul() {
		return overlayZul;
	}

	public void setOverlayZul(String overlayZul) {
		this.overlayZul = overlayZul;
	}

	public void setModel(HeatmapChartModel model) {
		this.data = model.serializeData();
		// The serialized data is stored before the update, so a later full render repeats the
		// latest model rather than none; a null model fails on serializeData before data is
		// touched.
		smartUpdate("data", data);
	}

	/**
	 * Clears the selected box on the client
	 */
	public void setHide() {
		response("clearSelection", new AuInvoke(this, "clearSelection"));
	}

	@Override
	protected void renderProperties(ContentRenderer renderer) throws IOException {
		super.renderProperties(renderer);
		render(renderer, "data", data);
	}
}
