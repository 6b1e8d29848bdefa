/*
 * Sparkline-style line chart built on IxleriaChart. The constructor zeroes the spacing and top
 * margin. afterCompose runs the base styling and then setChartStyle, which hides the title,
 * legend, axis labels, titles, lines, ticks, markers, tooltip, data labels and export menu. Series
 * are added through createLineChartWithDateTime, which also sets a datetime x axis, or through
 * setSeriesModel, which adds the series as-is.
 */
package com.ixleria.ccl.chart;

import org.zkoss.chart.Series;
import org.zkoss.chart.XAxis;

public class IxleriaMiniTimeLineChart extends IxleriaChart {
	
	/**
	 * class creates mini time line charts with a model<br/>
	 * model is an object of type <code>ChartsModel</code><br/>
	 * a client can use any one of the following functions to set the model with the help of an object
	 * <code>createLineChartWithDateTime(<strong>Series</strong> lineSeries)</code><br/>
	 **/
	
	private static final long serialVersionUID = -8947688554710396708L;
	

	public IxleriaMiniTimeLineChart() {
		super();
		setSpacingTop(0);
		setSpacingBottom(0);
		setMarginTop(0);
		setSpacingRight(0);
		setSpacingLeft(0);
	}
	
	@Override
	public void afterCompose(){
		super.afterCompose();
		// This runs after the base afterCompose, which set a title style and an export button, so
		// the title can be blanked and exporting disabled here.
		setChartStyle();
	}
	
	public void setChartStyle(){
		getTitle().setText("");
		getLegend().setEnabled(false);
		getXAxis().getLabels().setEnabled(false);
        getYAxis().getLabels().setEnabled(false);
        getXAxis().getTitle().setText("");
        getYAxis().getTitle().setText("");
        getExporting().setEnabled(false);
		getXAxis().setTickLength(0);
		getXAxis().setLineColor("transparent");
		getXAxis().setLineWidth(0);
		getYAxis().setTickLength(0);
		getYAxis().setLineColor("transparent");
		getYAxis().setLineWidth(0);
		getPlotOptions().getLine().getDataLabels().setEnabled(false);
		getTooltip().setEnabled(false);
		getPlotOptions().getSeries().getMarker().setEnabled(false);
	}
	
	public void createLineChartWithDateTime(Series lineSeries){
	
		XAxis xAxis = getXAxis();
		addSeries(lineSeries);
		getXAxis().getDateTimeLabelFormats().setMinute("%I:%M %p");
		getXAxis().getDateTimeLabelFormats().setHour("%I:%M %p");
		xAxis.setType("datetime");
		
	}
	/**
	 * Unlike createLineChartWithDateTime, this leaves the x axis type and time label formats
	 * untouched.
	 */
	public void setSeriesModel(Series lineSeries){
		super.addSeries(lineSeries);
	}

}
