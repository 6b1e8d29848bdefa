/*
 * Datetime line chart built on IxleriaChart. afterCompose runs the base styling, then hides x ticks
 * and the axis line, starts the y axis at 0 with a tick interval of 6, and attaches client-side
 * hover handlers to every series. Callers add data with createLineChartWithDateTime, for one
 * series or a list. It styles the legend, adds the series, gives each series an SVG marker by
 * index, sets 12-hour time labels and a datetime x axis, and adds day bands through the base
 * setPlotBand when isPlotBand is true. setModel also reassigns the markers after replacing the
 * model.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.Constants;
import com.ixleria.ccl.customExceptions.InvalidModeException;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;
import org.zkoss.chart.Series;
import org.zkoss.chart.XAxis;
import org.zkoss.chart.model.ChartsModel;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zk.ui.sys.JavaScriptValue;

public class IxleriaLineChart extends IxleriaChart {
	/**
	 * class creates line charts with a model<br/>
	 * model is an object of type <code>ChartsModel</code><br/>
	 * a client can use any one of the following functions to set the model with the help of an object<br/>
	 * <code>createLineChartWithDateTime(List<Series> lineSeries)</code><br/>
	 * <code>createLineChartWithDateTime(Series lineSeries)</code><br/>
	 **/
	
	private static final long serialVersionUID = 1L;
	
	protected final static Logger log = Logger.getLogger(IxleriaLineChart.class);
	
	/**
	 * Checked only inside the create methods, so it must be set before them; turning it off later
	 * does not remove bands already added.
	 */
	private boolean isPlotBand = true;
	
	private String legendPosition = "bottom"; // the position where the legend would appear
	
	/**
	 * Set the legend position for the chart
	 * <dt>Example :</dt>
	 * <dd>myIxleriaChart.setLegendPosition("bottom");</dd>
	 * @param pos
	 * @throws InvalidModeException
	 */
	public void setLegendPosition(String pos) throws InvalidModeException {
		if(isCorrectLegendPosition(pos)) {
			legendPosition = pos;
			smartUpdate("legendPosition",legendPosition);
		} else {
			throw new InvalidModeException("Incorrect legand position value provided. Valid modes are [left, right, bottom]");
		}
	}
	
	public boolean isPlotBand() {
		return isPlotBand;
	}
	/**
	 * This overload only toggles the flag; the no-argument setPlotBand inherited from IxleriaChart
	 * is what builds the bands.
	 */
	public void setPlotBand(boolean isPlotBand) {
		this.isPlotBand = isPlotBand;
	}
	
	/**
	 * Client-side handlers that, while one series is hovered, drop every other series to 0.42
	 * opacity and restore opacity 1 on mouse-out. Other series are identified by name, so a series
	 * that shares the hovered series' name is left unchanged. The script relies on jQuery's $.each
	 * and Highcharts.Color being present in the page.
	 */
	private static String js = "{ "+
			 " mouseOver: function() { "+
			   "var self = this; "+
			   "$.each(this.chart.series, function(i, series){ "+
			     "if(self.name !== series.name) { "+
			        "var color = Highcharts.Color(series.color).setOpacity(0.42).get(); "+ 
			        "series.color = color; "+
			        "series.graph.attr({ stroke: color}); "+
			        "series.redraw(); "+
			      "} "+
			    "}); "+
			  "}, "+
			  "mouseOut: function() { "+
			   "var self = this; "+
			   "$.each(this.chart.series, function(i, series){ "+
			    "if(self.name !== series.name) { "+
			    "var color = Highcharts.Color(series.color).setOpacity(1).get(); "+ 
			    "series.color = color; "+
			    "series.graph.attr({ stroke: color}); "+
			    "series.redraw(); "+
			    "} "+
			     "}); "+
			   "} "+
			 "}";
	@Override
	public void afterCompose()
	{	
		// Base styling first, so the axis and legend settings below override it.
		super.afterCompose();
		getXAxis().setTickWidth(0);
		setLegendVertical(getLegend());
		getLegend().setFloating(false);
		getYAxis().setGridLineWidth(1);
		getXAxis().setLineWidth(0);
		
		//adjust the space between two bars
		getPlotOptions().getBar().setGroupPadding(.1);
		// A minimum of 0 keeps the y axis from showing negative values; ticks fall every 6 units.
		getYAxis().setMin(0);
		getYAxis().setTickInterval(6);
		//for mouse over and out effect on chart
		if(js!=null && js!=""){
		// Wrapping the script in a JavaScriptValue sends it as code rather than a quoted string,
		// so the handlers run on the client.
		getPlotOptions().getSeries().addExtraAttr("events",new JavaScriptValue(js));
		}
		getXAxis().getLabels().setStyle("fontSize:0.8571rem");
		getYAxis().getLabels().setStyle("fontSize:0.8571rem");
	}
	
	
	
	
	/**
	 * Adds a single line data model & sets default values to yAxis and xaxis properties.
	 * <dt><b>Syntax:</b></dt>
	 * <dd>createLineChartWithDateTime(Series lineSeries);</dd>
	 * <dt><b>Example:</b></dt>
	 * <dd>IxleriaLineChart myIxleriaLineChart = (IxleriaLineChart)main.getFellowIfAny("myIxleriaLineChart");
	 *  <br/>myIxleriaLineChart.createLineChartWithDateTime(Series lineSeries);</dd>
	 * @param lineSeries
	 */
	public void createLineChartWithDateTime(Series lineSeries){	
	
		//set vertical legend style
		setLegendVertical(getLegend());
		getLegend().setFloating(false);
		XAxis xAxis = getXAxis();
		// The series must be added before the marker pass counts the series and before setPlotBand
		// reads their points.
		addSeries(lineSeries);
		setLineChartSeriesPointSymbol();
		// %I:%M %p gives 12-hour times with AM/PM for minute and hour ticks.
		getXAxis().getDateTimeLabelFormats().setMinute("%I:%M %p");
		getXAxis().getDateTimeLabelFormats().setHour("%I:%M %p");
		xAxis.setType("datetime");
		// setPlotBand skips any series without points.
		if(isPlotBand()){
			setPlotBand();
		}
	}
	
	/**
	 * Adds multiple lines data models & sets default values to yAxis and xaxis properties.
	 * <dt><b>Syntax:</b></dt>
	 * <dd>createLineChartWithDateTime(List<Series> lineSeries)</dd>
	 * <dt><b>Example:</b></dt>
	 * <dd>IxleriaLineChart myIxleriaLineChart = (IxleriaLineChart)main.getFellowIfAny("myIxleriaLineChart");
	 *  <br/>myIxleriaLineChart.createLineChartWithDateTime(List<Series> lineSeries);</dd>
	 * @param lineSeries
	 */
	public void createLineChartWithDateTime(List<Series> lineSeries){
		//set vertical legend style
		setLegendVertical(getLegend());
		getLegend().setFloating(false);
		XAxis xAxis = getXAxis();
		// Series are added in list order, and that order decides which marker each one gets.
		for(Series series : lineSeries){
			addSeries(series);
		}
		setLineChartSeriesPointSymbol();
		
		getXAxis().getDateTimeLabelFormats().setMinute("%I:%M %p");
		getXAxis().getDateTimeLabelFormats().setHour("%I:%M %p");
		xAxis.setType("datetime");
		if(isPlotBand()){
			setPlotBand();
		}
	}

	@Override
	public void setModel(ChartsModel model){
		// Replacing the model replaces the series, so the markers are assigned again for the new
		// set.
		super.setModel(model);
		setLineChartSeriesPointSymbol();
	}
	
	protected void renderProperties(ContentRenderer renderer)throws IOException {
		super.renderProperties(renderer);
		render(renderer,"legendPosition",legendPosition);
	}
	
	public void setLineChartSeriesPointSymbol() {
		int seriesSize = getSeriesSize();
		for(int i=0;i<seriesSize;i++) {
			// The index wraps at 10, so series 10 reuses marker 0, and the marker array must hold
			// at least ten entries.
			getSeries(i).getMarker().setSymbol("url(" + Executions.getCurrent().encodeURL(Constants.svgMarkersForGlobalColors[i%10]) + ")");
		}
	}

}
