/*
 * Donut chart built on IxleriaChart. createDonutChart takes one series and createDrilldownDonutChart
 * a list of drill-down series, and both first run configureDonutChart. That method sizes the pie
 * as a centered ring, shows a vertical non-floating legend and data labels, and builds the tooltip
 * from pointFormat. setModel forces the series to pie type, adds it and colors each point by
 * cycling the chart's color list. subtitleFormat and legendPosition are sent to the client on the
 * first render and pushed with smartUpdate on change.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.customExceptions.InvalidModeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.zkoss.chart.Color;
import org.zkoss.chart.Series;
import org.zkoss.chart.plotOptions.PiePlotOptions;
import org.zkoss.zk.ui.sys.ContentRenderer;

public class IxleriaDonutChart extends IxleriaChart {
	
	/**
	 * a class to create a donut chart<br/>
	 * <code>MyIxleriaDonutChart donutObj = (IxleriaDonutChart)wnd.getFellow("donutId");</code><br/>
	 * <code>donutObj.createDonutChart(series);</code><br/>
	 * where series above is of type <code>org.zkoss.chart.Series;</code>
	 */
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Read only by configureDonutChart, and no smartUpdate is sent, so setPointFormat must be
	 * called before either create method.
	 */
	private String pointFormat="{series.name}: <b>{point.y}</b>";
	private String subtitleFormat = "{y:.2f}";
	private String legendPosition = "bottom";
	
	public String getPointFormat(){
		return pointFormat;
	}

	public void setPointFormat(String pointFormat) {
		this.pointFormat = pointFormat;
	}
	
	/**
	 * Set the legend position for the chart
	 * <p>Example :</p>
	 * <dd>myIxleriaChart.setLegendPosition("bottom");</dd>
	 * @param pos position where the legend should appear<br/>
	 * @throws InvalidModeException
	 */
	public void setLegendPosition(String pos) throws InvalidModeException {
		// Accepts only the exact names right, left or bottom; null or other case throws
		// InvalidModeException.
		if(isCorrectLegendPosition(pos)) {
			legendPosition = pos;
			smartUpdate("legendPosition",legendPosition);
		} else {
			throw new InvalidModeException("Incorrect legand position value provided. Valid modes are [left, right, bottom]");
		}
	}
	
	/**
	 * Get the current legend position of the chart
	 * @return The current legend position
	 */
	public String getLegendPosition() {
		return this.legendPosition;
	}
	
	public void createDonutChart(Series series) {
		// Configuration runs before the series is added, so both create paths share identical
		// plot, legend and tooltip settings.
		configureDonutChart();
	    setModel(series);
	}
	
	
	@SuppressWarnings({"unchecked","rawtypes"})
	public void createDrilldownDonutChart(List<Series> series) {
		configureDonutChart();
		// These series go into the drilldown configuration only, and no top-level series is added
		// by this method.
		getDrilldown().setSeries(series);
	}
	
	@SuppressWarnings({"rawtypes"})
	public void configureDonutChart() {
		PiePlotOptions plotOptions = getPlotOptions().getPie();
		plotOptions.setShowInLegend(true);
		setSpacingLeft(16);
		//set legend position in donut chart
		setLegendVertical(getLegend());
		getLegend().setFloating(false);
		getPlotOptions().getPie().getDataLabels().setEnabled(true);
		// The 70% outer size with a 50% inner size hollows the pie into a ring, centered at
		// 50%/50%.
		getPlotOptions().getPie().setSize("70%");
		getPlotOptions().getPie().setInnerSize("50%");
		getPlotOptions().getPie().setCenter(new Object[]{"50%","50%"});
		
        getTooltip().setEnabled(true);
        getTooltip().setPointFormat(pointFormat);
        getTooltip().setFollowPointer(true);
        getLegend().setItemWidth(180);
	}

	@SuppressWarnings("unchecked")
	public void setModel(Series series) {
		series.setType("pie");
		addSeries(series);
		// Null data is replaced with an empty list, so the coloring loop below sees size 0 and
		// colors nothing.
		if(series.getData() == null) { series.setData(new ArrayList()); }

        // The points colored are those of the series just added, whatever series the chart holds.
        final List<Color> colors = getColors();
        int colorIndex = 0;
        // The color for point i+1 is (i+1) % colors.size(). With 5 colors and 7 points, points 0–4
        // get colors 0–4, point 5 gets color 0 and point 6 gets color 1.
        for(int i=0;i<series.getData().size();i++) {
        	series.getPoint(i).setColor(colors.get(colorIndex));
        	colorIndex= (i + 1)%colors.size();
        }	
	}
	/**
	 * Get the sub title format of a Donut chart<br/>
	 * <dt>Example :</dt>
	 * <dd>myIxleriaChart.getSubtitleFormat();</dd>
	 * @return subtitle format
	 */
	public String getSubtitleFormat() {
		return subtitleFormat;
	}
	/**
	 * Set the sub title format of a Donut chart<br/>
	 * <dt><b>Note :</b></dt>
	 * The format will be applied only for the middle sub title of the Donut chart<br/>
	 * <dt>Example :</dt>
	 * <dd>myIxleriaChart.setSubtitleFormat("$&#123;y:.2f&#125;");</dd>
	 * @param subtitleFormat
	 */
	public void setSubtitleFormat(String subtitleFormat) {
		this.subtitleFormat = subtitleFormat;
		// smartUpdate reaches an already rendered chart, and renderProperties covers the first
		// render.
		smartUpdate("subtitleFormat",subtitleFormat);
	}
	
	
	protected void renderProperties(ContentRenderer renderer)throws IOException {
		super.renderProperties(renderer);
		render(renderer,"subtitleFormat",subtitleFormat);
		render(renderer,"legendPosition",legendPosition);
	}
	

	

}
