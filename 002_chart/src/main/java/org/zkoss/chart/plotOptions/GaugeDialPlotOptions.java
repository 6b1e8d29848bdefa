package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Optionable;

/**
 * The dial (needle) of a gauge point.
 */
public class GaugeDialPlotOptions extends Optionable {
}
