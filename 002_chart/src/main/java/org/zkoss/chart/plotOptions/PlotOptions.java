package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Optionable;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The plot options of a chart: options for all series, and for the series of one type. Each is
 * created on its first call.
 */
public class PlotOptions extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		bar, column, line, pie, series, solidgauge
	}

	/**
	 * Options for bar series.
	 */
	public BarPlotOptions getBar() {
		return (BarPlotOptions) getAttr(Attrs.bar, BarPlotOptions.class).asValue();
	}

	/**
	 * Options for column series.
	 */
	public ColumnPlotOptions getColumn() {
		return (ColumnPlotOptions) getAttr(Attrs.column, ColumnPlotOptions.class).asValue();
	}

	/**
	 * Options for line series.
	 */
	public SeriesPlotOptions getLine() {
		return (SeriesPlotOptions) getAttr(Attrs.line, SeriesPlotOptions.class).asValue();
	}

	/**
	 * Options for pie series.
	 */
	public PiePlotOptions getPie() {
		return (PiePlotOptions) getAttr(Attrs.pie, PiePlotOptions.class).asValue();
	}

	/**
	 * Options for all series, whatever their type.
	 */
	public SeriesPlotOptions getSeries() {
		return (SeriesPlotOptions) getAttr(Attrs.series, SeriesPlotOptions.class).asValue();
	}

	/**
	 * Options for solid gauge series.
	 */
	public SolidGaugePlotOptions getSolidGauge() {
		return (SolidGaugePlotOptions) getAttr(Attrs.solidgauge, SolidGaugePlotOptions.class).asValue();
	}
}
