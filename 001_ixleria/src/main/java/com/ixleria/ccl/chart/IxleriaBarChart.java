/*
 * A bar chart built on IxleriaChart that draws stacked bars with bold data labels and no legend,
 * y-axis labels or grid lines. afterCompose runs the base styling first, including the export
 * button and export chart options. It then overrides the axis and bar settings and merges top and
 * bottom spacing into the export options the base stored. The labelPosition property is checked
 * against the labelPositions enum before it is stored. It is pushed to the client with smartUpdate
 * on change and sent by renderProperties on the first render.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.customExceptions.InvalidModeException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.sys.ContentRenderer;

public class IxleriaBarChart extends IxleriaChart{
	
	/**
	 * a class extending the charts to specifically create bar charts<br/>
	 **/
	
	private static final long serialVersionUID = -8947688554710396708L;
	
	private String labelPosition = "top"; // the position where the datalabel would appear
	
	public IxleriaBarChart() {
		super();
	}
	
	/**
	 * Set the label position for the chart<br/>
	 * <dt>Example :</dt>
	 * <dd>myIxleriaChart.setLabelPosition("top");</dd>
	 * @param pos
	 * @throws InvalidModeException
	 */
	public void setLabelPosition(String pos) throws InvalidModeException {
		// This is an exact, case-sensitive match against "top" and "left"; null, "Top" or "right"
		// all throw.
		if(isCorrectLabelPosition(pos)) {
			labelPosition = pos;
			// smartUpdate updates a chart that is already rendered; before the first render,
			// renderProperties sends the stored value instead.
			smartUpdate("labelPosition",labelPosition);
		} else {
			throw new InvalidModeException("Incorrect label position value provided. Valid modes are [top, left]");
		}
	}
	
	/**
	 * Get the label position for the chart<br/>
	 * <dt>Example :</dt>
	 * <dd>myIxleriaChart.getLabelPosition();</dd>
	 * @return The label position
	 */
	public String getLabelPosition() {
		return this.labelPosition;
	}
	
	protected void renderProperties(ContentRenderer renderer)throws IOException {
		super.renderProperties(renderer);
		render(renderer,"labelPosition",labelPosition);
	}
	
	@Override
	public void afterCompose(){
		// This must run first, because the base afterCompose installs the export chart options
		// that are read and amended below.
		super.afterCompose();
		getPlotOptions().getSeries().getDataLabels().setEnabled(true);
		
		getYAxis().getLabels().setEnabled(false);
		getYAxis().setTitle("");
		getLegend().setEnabled(false);
		getXAxis().getLabels().setUseHTML(true);
		getXAxis().setTickWidth(0);
		getYAxis().setGridLineWidth(0);
		getXAxis().setLineColor("transparent");
		// With grouping off and normal stacking, all series of one category are drawn as segments
		// of a single bar.
		getPlotOptions().getBar().setGrouping(false);//for stacking bars
		getPlotOptions().getBar().setStacking("normal");//for stacking bars
		getPlotOptions().getBar().setPointWidth(23);
		getPlotOptions().getBar().setBorderWidth(0);
		getPlotOptions().getBar().setPointPadding(0);
		getPlotOptions().getBar().setGroupPadding(20);
		
		getTooltip().setFollowPointer(true);
		getPlotOptions().getSeries().getDataLabels().setStyle("fontWeight:bold;fontSize:0.8571rem");
		
		// Starts from an empty map and switches to the existing "chart" entry when the base stored
		// one. The base's spacingLeft and spacingRight are then kept alongside the spacing added
		// here.
		Map cOptions = new HashMap(); 
		Map chartOptions = getExporting().getChartOptions();
		if(null != chartOptions && null != chartOptions.get("chart")){
			cOptions = (Map)chartOptions.get("chart");		
		}
		cOptions.put("spacingTop", 2);
		cOptions.put("spacingBottom",2);
		chartOptions.put("chart", cOptions);
		// The "title" entry is put back as found, or as an empty map when absent, before
		// everything is written back at the end.
		Map titleOptions = new HashMap(); 
		if(null != chartOptions && null != chartOptions.get("title")){
			titleOptions = (Map)chartOptions.get("title");
		}
		chartOptions.put("title", titleOptions);
		// Writing the options back makes the merged entries take effect whether or not the getter
		// returned the live map.
		getExporting().setChartOptions(chartOptions);
	}
}
