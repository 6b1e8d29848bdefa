package org.zkoss.chart;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.chart.OptionDataEvent.EventType;
import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The base of the axis options: labels, title, range, ticks, plot bands and plot lines.
 */
@SuppressWarnings("unchecked")
public abstract class Axis extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		categories, dateTimeLabelFormats, endOnTick, gridLineColor, gridLineWidth, labels, lineColor,
		lineWidth, max, maxPadding, min, minPadding, minorTickInterval, minorTickWidth, showLastLabel,
		startOnTick, tickInterval, tickLength, tickPixelInterval, tickWidth, title, type
	}

	// kept out of the dynamical attributes: a band or line added is sent by its own call
	private static enum Lists implements PlotAttribute {
		plotBands, plotLines
	}

	/**
	 * Adds a plot band; a drawn chart gets it through <code>addPlotBand(band)</code>.
	 */
	public void addPlotBand(final PlotBand band) {
		getPlotBands().add(band);
		band.addOptionDataListener(this);
		fireEvent(EventType.ADDED, Lists.plotBands, band, func -> func.callFunction("addPlotBand", band));
	}

	/**
	 * Adds a plot line; a drawn chart gets it through <code>addPlotLine(line)</code>.
	 */
	public void addPlotLine(final PlotLine line) {
		getPlotLines().add(line);
		line.addOptionDataListener(this);
		fireEvent(EventType.ADDED, Lists.plotLines, line, func -> func.callFunction("addPlotLine", line));
	}

	List<PlotBand> getPlotBands() {
		return (List<PlotBand>) getAttr(Lists.plotBands, new ArrayList<PlotBand>()).asValue();
	}

	List<PlotLine> getPlotLines() {
		return (List<PlotLine>) getAttr(Lists.plotLines, new ArrayList<PlotLine>()).asValue();
	}

	/**
	 * The names shown at the ticks instead of numbers.
	 */
	public void setCategories(List<String> categories) {
		setAttr(Attrs.categories, categories);
	}

	/**
	 * The date formats of a datetime axis, per time unit.
	 */
	public DateTimeLabelFormats getDateTimeLabelFormats() {
		return (DateTimeLabelFormats) getAttr(Attrs.dateTimeLabelFormats, DateTimeLabelFormats.class).asValue();
	}

	/**
	 * Whether to end the axis on a tick. Defaults to false.
	 */
	public boolean isEndOnTick() {
		return getAttr(Attrs.endOnTick, false).asBoolean();
	}

	public void setEndOnTick(boolean endOnTick) {
		setAttr(Attrs.endOnTick, endOnTick, false);
	}

	public void setGridLineColor(String gridLineColor) {
		setAttr(Attrs.gridLineColor, new Color(gridLineColor));
	}

	/**
	 * The width of the grid lines. Defaults to 0.
	 */
	public Number getGridLineWidth() {
		return getAttr(Attrs.gridLineWidth, 0).asNumber();
	}

	public void setGridLineWidth(Number gridLineWidth) {
		setAttr(Attrs.gridLineWidth, gridLineWidth, 0);
	}

	/**
	 * The tick labels, created when missing.
	 */
	public AxisLabels getLabels() {
		return (AxisLabels) getAttr(Attrs.labels, AxisLabels.class).asValue();
	}

	public void setLabels(AxisLabels labels) {
		setAttr(Attrs.labels, labels);
	}

	public void setLineColor(String lineColor) {
		setAttr(Attrs.lineColor, new Color(lineColor));
	}

	/**
	 * The width of the axis line. Defaults to 1.
	 */
	public Number getLineWidth() {
		return getAttr(Attrs.lineWidth, 1).asNumber();
	}

	public void setLineWidth(Number lineWidth) {
		setAttr(Attrs.lineWidth, lineWidth, 1);
	}

	public void setMax(Number max) {
		setAttr(Attrs.max, max);
	}

	/**
	 * The padding after the highest value, as a share of the axis length. Defaults to 0.01.
	 */
	public Number getMaxPadding() {
		return getAttr(Attrs.maxPadding, 0.01).asNumber();
	}

	public void setMaxPadding(Number maxPadding) {
		setAttr(Attrs.maxPadding, maxPadding, 0.01);
	}

	public void setMin(Number min) {
		setAttr(Attrs.min, min);
	}

	/**
	 * The padding before the lowest value, as a share of the axis length. Defaults to 0.01.
	 */
	public Number getMinPadding() {
		return getAttr(Attrs.minPadding, 0.01).asNumber();
	}

	public void setMinPadding(Number minPadding) {
		setAttr(Attrs.minPadding, minPadding, 0.01);
	}

	public void setMinorTickInterval(Number minorTickInterval) {
		setAttr(Attrs.minorTickInterval, minorTickInterval);
	}

	/**
	 * @param minorTickInterval "auto", or null for no minor ticks
	 */
	public void setMinorTickInterval(String minorTickInterval) {
		setAttr(Attrs.minorTickInterval, minorTickInterval, NOT_NULL_VALUE);
	}

	public void setMinorTickWidth(Number minorTickWidth) {
		setAttr(Attrs.minorTickWidth, minorTickWidth);
	}

	/**
	 * Whether to show the last tick label. Defaults to true.
	 */
	public boolean isShowLastLabel() {
		return getAttr(Attrs.showLastLabel, true).asBoolean();
	}

	/**
	 * Whether to start the axis on a tick. Defaults to false.
	 */
	public boolean isStartOnTick() {
		return getAttr(Attrs.startOnTick, false).asBoolean();
	}

	public void setTickInterval(Number tickInterval) {
		setAttr(Attrs.tickInterval, tickInterval);
	}

	public void setTickLength(Number tickLength) {
		setAttr(Attrs.tickLength, tickLength);
	}

	/**
	 * The pixel distance between ticks when no tick interval is set. Defaults to 100.
	 */
	public Number getTickPixelInterval() {
		return getAttr(Attrs.tickPixelInterval, 100).asNumber();
	}

	public void setTickPixelInterval(Number tickPixelInterval) {
		setAttr(Attrs.tickPixelInterval, tickPixelInterval, 100);
	}

	/**
	 * The width of the tick marks. Defaults to 1.
	 */
	public Number getTickWidth() {
		return getAttr(Attrs.tickWidth, 1).asNumber();
	}

	public void setTickWidth(Number tickWidth) {
		setAttr(Attrs.tickWidth, tickWidth, 1);
	}

	/**
	 * The axis title, created when missing.
	 */
	public AxisTitle getTitle() {
		return (AxisTitle) getAttr(Attrs.title, AxisTitle.class).asValue();
	}

	/**
	 * Sets the text of the axis title.
	 */
	public void setTitle(String text) {
		getTitle().setText(text);
	}

	/**
	 * @param type "linear", "logarithmic", "datetime" or "category"
	 */
	public void setType(String type) {
		setAttr(Attrs.type, type, "linear");
	}
}
