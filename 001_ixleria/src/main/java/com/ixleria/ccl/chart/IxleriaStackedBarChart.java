/*
 * Sets up a stacked horizontal bar chart, or a stacked column chart over time, and sends its
 * legend and label positions and date-time flag to the client widget. The constructor sets bottom
 * and top as the default positions, and afterCompose applies the shared bar styling. The two
 * setters accept only known modes and push each change with smartUpdate, while renderProperties
 * sends all three values on a full render. createStackedBarChartWithDateTime switches the chart to
 * columns and a datetime x-axis, then adds a plot band if isPlotBand is still true.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.customExceptions.InvalidModeException;

import java.io.IOException;

import org.zkoss.chart.Series;
import org.zkoss.chart.XAxis;
import org.zkoss.chart.plotOptions.DataLabels;
import org.zkoss.zk.ui.sys.ContentRenderer;

public class IxleriaStackedBarChart extends IxleriaChart {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts true, so the date-time chart draws a plot band unless the caller turns it off first.
	 */
	private boolean isPlotBand = true;
	private String legendPosition;
	private String labelPosition;
	/**
	 * Set only by createStackedBarChartWithDateTime and sent to the client so the widget can treat
	 * the x values as times.
	 */
	private boolean withDateTime = false;

	private static final String STYLE_LEGEND = "color: #a2a2a2; font-family:SourceSansPro; font-size: 0.875rem;"
			+ "font-weight: 600; object-fit: contain;";
	private static final String STYLE_LABELS_XAXIS = "font-weight: normal; color: #a2a2a2;";
	private static final String STYLE_LABELS_YAXIS = "font-weight: 600; color: #a2a2a2;";
	private static final float MAX_HEIGHT = 400;

	public IxleriaStackedBarChart() {
		super();
		legendPosition = "bottom";
		labelPosition = "top";
		this.setMarginTop(50);
	}

	@Override
	public void afterCompose() {
		super.afterCompose();
		setBarStyle();
	}

	public boolean isPlotBand() {
		return isPlotBand;
	}

	public void setPlotBand(boolean isPlotBand) {
		this.isPlotBand = isPlotBand;
	}

	/**
	 * Accepts only the modes checked by isCorrectLabelPosition (the message lists top and left)
	 * and throws otherwise, leaving the old value in place.
	 */
	public void setLabelPosition(String pos) throws InvalidModeException {
		if (isCorrectLabelPosition(pos)) {
			labelPosition = pos;
			smartUpdate("labelPosition", labelPosition);
		} else {
			throw new InvalidModeException(
					"Incorrect label position value provided. Valid modes are [top, left]");
		}
	}

	public String getLabelPosition() {
		return labelPosition;
	}

	/**
	 * Same check-then-update flow for the legend, with left, right and bottom as the listed modes.
	 */
	public void setLegendPosition(String pos) throws InvalidModeException {
		if (isCorrectLegendPosition(pos)) {
			legendPosition = pos;
			smartUpdate("legendPosition", legendPosition);
		} else {
			throw new InvalidModeException(
					"Incorrect legand position value provided. Valid modes are [left, right, bottom]");
		}
	}

	public String getLegendPosition() {
		return legendPosition;
	}

	/**
	 * Add the HTML client properties to client side when responding
	 * 
	 * @param renderer
	 */
	@Override
	protected void renderProperties(ContentRenderer renderer)
			throws java.io.IOException {
		// renderProperties covers the first full render, while the smartUpdate calls in the
		// setters reach a widget that already exists, so both are needed for a change to show.
		super.renderProperties(renderer);
		render(renderer, "legendPosition", legendPosition);
		render(renderer, "labelPosition", labelPosition);
		render(renderer, "withDateTime", withDateTime);
	}

	private void setBarStyle() {

		DataLabels dataLabels = getPlotOptions().getSeries().getDataLabels();
		dataLabels.setEnabled(true);
		getYAxis().setGridLineColor("#808080");
		getYAxis().setGridLineWidth(0.2);
		getXAxis().setLineColor("transparent");
		// With grouping off and normal stacking, every series for a category is drawn in one 24px
		// bar, one on top of the next, rather than side by side.
		getPlotOptions().getBar().setGrouping(false);
		getPlotOptions().getBar().setPointWidth(24);
		getPlotOptions().getBar().setBorderWidth(0);
		getPlotOptions().getBar().setPointPadding(0);
		getPlotOptions().getBar().setGroupPadding(.1);
		getPlotOptions().getBar().setStacking("normal");
		setLegendHorizantal(this.getLegend());
		this.getLegend().setFloating(false);
		getXAxis().setTickWidth(0);
		getYAxis().setTitle("");
		getTooltip().setFollowPointer(true);
		getXAxis().getLabels().setStyle(STYLE_LABELS_XAXIS);
		getYAxis().getLabels().setStyle(STYLE_LABELS_YAXIS);
		this.getTitle().setFloating(true);
		this.getTitle().setAlign("left");
		this.getTitle().setY(12);
		this.getPlotOptions().getSeries().getDataLabels()
				.setStyle("fontSize:0.8571rem");

	}

	/**
	 * The bar styling is applied again, then the column settings are set separately, because the
	 * bar options do not cover the column type.
	 */
	public void createStackedBarChartWithDateTime(Series series) {
		withDateTime = true;
		this.smartUpdate("withDateTime", withDateTime);
		setBarStyle();
		getYAxis().setTickInterval(5);
		getChart().setType( "column" );
        getPlotOptions().getColumn().setStacking("normal");
        getPlotOptions().getColumn().setPointWidth(15);
        getPlotOptions().getColumn().setGrouping(false);
        getYAxis().setMin(0);
        this.addSeries(series);
        XAxis xAxis = getXAxis();
        // %I:%M %p gives a 12-hour time with AM/PM, such as 02:30 PM, for both minute and hour
        // tick units.
        xAxis.getDateTimeLabelFormats().setMinute("%I:%M %p");
        xAxis.getDateTimeLabelFormats().setHour("%I:%M %p");
        xAxis.setType("datetime");
		if (isPlotBand())
			setPlotBand();
	}

}
