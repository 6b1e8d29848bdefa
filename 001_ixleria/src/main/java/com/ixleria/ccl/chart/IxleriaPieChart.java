/*
 * Plain pie chart built on IxleriaChart. afterCompose applies the base styling, then hides slice
 * labels, removes the plot border, builds the tooltip from pointFormat, and turns on legend
 * entries, slice selection and the configured cursor with a vertical non-floating legend. setModel
 * forces the given series to pie type and adds it. legendPosition is checked against the
 * legendPositions enum, pushed with smartUpdate on change and sent by renderProperties on the
 * first render.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.customExceptions.InvalidModeException;

import java.io.IOException;

import org.zkoss.chart.Series;
import org.zkoss.chart.plotOptions.PieDataLabels;
import org.zkoss.chart.plotOptions.PiePlotOptions;
import org.zkoss.zk.ui.sys.ContentRenderer;

public class IxleriaPieChart extends IxleriaChart {
	/**
	 * class creates standard pie charts<br/>
	 * a client can use the code below to set the model with the help of an object<br/>
	 * <code>IxleriaPieChart myIxleriaPieChart = (IxleriaPieChart)main.getFellowIfAny("myIxleriaPieChart");</code>
	 * <code>myIxleriaPieChart.setModel(Series series);</code>
	 **/
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * pointFormat and cursor are read only in afterCompose, and their setters send no smartUpdate,
	 * so both must be set before composition.
	 */
	private String pointFormat = "{series.name}: <b>{point.percentage:.1f}%</b>";
	private String labelFormat = "<b>{point.name}</b>: {point.percentage:.1f} %";
	private String cursor = "pointer";
	private String legendPosition = "bottom"; // the position where the legend would appear

	/**
	 * Set the legend position for the chart
	 * <dt>Example</dt>
	 * <dd>myIxleriaChart.setLegendPosition("bottom");</dd>
	 * @param pos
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
	 * Get the tooltip format of the Pie chart<br/>
	 * <dt>Example</dt>
	 * <dd>myIxleriaChart.getPointFormat();</dd>
	 * @return The tooltip point format
	 */
	public String getPointFormat(){
		return pointFormat;
	}
	/**
	 * Set the tooltip format of the Pie chart<br/>
	 * <dt><b>Note:</b></dt>
	 * The mixins <code>&#123;series.name&#125;, &#123;point.y&#125;</code> will be rendered by default<br/>
	 * <dt>Example:</dt>
	 * <dd>myIxleriaChart.setPointFormat("Total alerts generated: <strong>&#123;point.y&#125;</strong>");</dd> 
	 * @param pointFormat Point format
	 */

	public void setPointFormat(String pointFormat) {
		this.pointFormat = pointFormat;
	}
	/**
	 * Get the label format of the Pie chart<br/>
	 * <dd>myIxleriaChart.getLabelFormat();</dd>
	 * @return Label format
	 */
	public String getLabelFormat(){
		return labelFormat;
	}
	/**
	 * Set the label format of the Pie chart<br/>
	 * 
	 * 
	 * @param labelFormat Label format
	 */
	public void setLabelFormat(String labelFormat){
		this.labelFormat = labelFormat;
	}
	/**
	 * Get the cursor behaviour set for the Pie chart<br/>
	 * <dt><b>Default value:<b/></dt>
	 * <dd>pointer</dd>
	 * @return Cursor behaviour for Pie chart
	 */
	public String getCursor(){
		return cursor;
	}
	/**
	 * Set the cursor pointer on the Pie chart.<br/>
	 * 
	 * @param cursor Name of the cursor. 'Pointer' 'default' 'help'
	 */
	public void setCursor(String cursor){
		this.cursor = cursor;
	}
	
	@Override
	public void afterCompose() {
		super.afterCompose();
		
		// Slice labels are turned off here, so the pie label style set by the base afterCompose
		// has no visible effect on this chart.
		getPlotOptions().getPie().getDataLabels().setEnabled(false);
		setPlotBorderWidth(0);
        getTooltip().setPointFormat(pointFormat);
        
        PiePlotOptions plotOptions = getPlotOptions().getPie();
        plotOptions.setShowInLegend(true);
        // Lets a click select a slice.
        plotOptions.setAllowPointSelect(true);
        plotOptions.setCursor(cursor);
        PieDataLabels dataLabels = (PieDataLabels) plotOptions.getDataLabels();
        
        //set vertical legend style
        
		setLegendVertical(getLegend());
		getLegend().setFloating(false);

	}
	
	public void setModel(Series series) {
		// Overrides any type the caller set, so the series always draws as a pie; the series must
		// be non-null.
		series.setType("pie");
		addSeries(series);
	}
	
	protected void renderProperties(ContentRenderer renderer)throws IOException {
		super.renderProperties(renderer);
		render(renderer,"legendPosition",legendPosition);
	}

}
