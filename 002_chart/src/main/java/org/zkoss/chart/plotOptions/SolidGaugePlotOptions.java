package org.zkoss.chart.plotOptions;

/**
 * Plot options for solid gauge series (plotOptions.solidgauge).
 */
public class SolidGaugePlotOptions extends SeriesPlotOptions {
}
