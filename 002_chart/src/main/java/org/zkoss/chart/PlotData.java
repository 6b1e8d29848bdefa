package org.zkoss.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.zkoss.chart.OptionDataEvent.EventType;
import org.zkoss.chart.plotOptions.PlotOptions;
import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * All options of a chart; its JSON is the Highcharts options object.
 * The events of its options pass it unchanged, keeping their target.
 */
@SuppressWarnings("unchecked")
public class PlotData extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		chart, colors, drilldown, exporting, legend, pane, plotOptions, subtitle, title, tooltip
	}

	// kept out of the dynamical attributes: a series added or removed is sent by its own call
	private static enum Lists implements PlotAttribute {
		series, xAxis, yAxis
	}

	private static final List<Color> DEFAULT_COLORS = Collections.unmodifiableList(Arrays.asList(
			new Color("#7cb5ec"), new Color("#434348"), new Color("#90ed7d"), new Color("#f7a35c"),
			new Color("#8085e9"), new Color("#f15c80"), new Color("#e4d354"), new Color("#2b908f"),
			new Color("#f45b5b"), new Color("#91e8e1")));

	public Chart getChart() {
		return (Chart) getAttr(Attrs.chart, Chart.class).asValue();
	}

	/**
	 * The colours the series and points take in turn; the Highcharts defaults when not set.
	 */
	public List<Color> getColors() {
		return containsKey(Attrs.colors) ? (List<Color>) getAttr(Attrs.colors) : DEFAULT_COLORS;
	}

	public void setColors(List<Color> colors) {
		setAttr(Attrs.colors, colors);
	}

	public Drilldown getDrilldown() {
		return (Drilldown) getAttr(Attrs.drilldown, Drilldown.class).asValue();
	}

	public Exporting getExporting() {
		return (Exporting) getAttr(Attrs.exporting, Exporting.class).asValue();
	}

	public void setExporting(Exporting exporting) {
		setAttr(Attrs.exporting, exporting);
	}

	public Legend getLegend() {
		return (Legend) getAttr(Attrs.legend, Legend.class).asValue();
	}

	public void setLegend(Legend legend) {
		setAttr(Attrs.legend, legend);
	}

	public Pane getPane() {
		return (Pane) getAttr(Attrs.pane, Pane.class).asValue();
	}

	public PlotOptions getPlotOptions() {
		return (PlotOptions) getAttr(Attrs.plotOptions, PlotOptions.class).asValue();
	}

	public Subtitle getSubtitle() {
		return (Subtitle) getAttr(Attrs.subtitle, Subtitle.class).asValue();
	}

	public Title getTitle() {
		return (Title) getAttr(Attrs.title, Title.class).asValue();
	}

	public Tooltip getTooltip() {
		return (Tooltip) getAttr(Attrs.tooltip, Tooltip.class).asValue();
	}

	List<Series> getSeriesList() {
		return (List<Series>) getAttr(Lists.series, new ArrayList<Series>()).asValue();
	}

	List<XAxis> getXAxisList() {
		return (List<XAxis>) getAttr(Lists.xAxis, new ArrayList<XAxis>()).asValue();
	}

	List<YAxis> getYAxisList() {
		return (List<YAxis>) getAttr(Lists.yAxis, new ArrayList<YAxis>()).asValue();
	}

	/**
	 * The first x axis, created when missing (a drawn chart always has one).
	 */
	public XAxis getXAxis() {
		List<XAxis> list = getXAxisList();
		if (list.isEmpty())
			list.add(listen(new XAxis()));
		return list.get(0);
	}

	/**
	 * The first y axis, created when missing (a drawn chart always has one).
	 */
	public YAxis getYAxis() {
		List<YAxis> list = getYAxisList();
		if (list.isEmpty())
			list.add(listen(new YAxis()));
		return list.get(0);
	}

	/**
	 * Adds a series; a drawn chart gets it through <code>addSeries(series,false)</code>.
	 */
	public void addSeries(final Series series) {
		getSeriesList().add(listen(series));
		fireEvent(new OptionDataEvent(series, EventType.INITIALIZED, "series", series,
				(DeferredCall) func -> func.callFunction("addSeries", series, false)));
	}

	/**
	 * Removes a series; a drawn chart removes it through <code>remove(false)</code>.
	 */
	public void removeSeries(Series series) {
		if (!getSeriesList().contains(series))
			return;
		fireEvent(new OptionDataEvent(series, EventType.DESTROYED, "series", series,
				(DeferredCall) func -> func.callFunction("remove", false)));
		getSeriesList().remove(series);
		series.removeOptionDataListener(this);
	}

	private <T extends Optionable> T listen(T option) {
		option.addOptionDataListener(this);
		return option;
	}

	@Override
	public void onChange(OptionDataEvent event) {
		fireEvent(event);
	}
}
