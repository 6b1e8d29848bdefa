package com.ixleria.ccl;

import com.ixleria.ccl.charts.heatmap.HeatmapChart;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.select.annotation.Wire;

/**
 * <pre>
 * 
 * <b>Summary</b>
 * Ixleria Heatmap wrapper component
 * </pre>
 */

public class IxleriaHeatmapChart extends HtmlMacroComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * Reference to the heat map component
	 */
	@Wire
	protected HeatmapChart chart;
	
	/**
	 * Zul file path for overlay content
	 */
	protected String overlayZul;

	public IxleriaHeatmapChart() {
		super();
		setMacroURI("~./components/heatmap.zul");
		compose();
	}
	
	/**
	 * Get the heatmap chart
	 * @return
	 */
	public HeatmapChart getChart() {
		return chart;
	}
	
	
	/**
	 * Set the zul for overlay
	 */
	public void setOverlayZul(String zulPath) {
        this.overlayZul = zulPath;
        chart.setOverlayZul(zulPath);
    }
	
	/**
	 * return zul path for overlay
	 * @return
	 */
	public String getOverlayZul() {
		return this.overlayZul;
	}
	
}
