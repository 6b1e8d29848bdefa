package org.zkoss.chart;

import java.util.List;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The drilldown options: the series a drilldown point opens, by their id.
 */
public class Drilldown extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		series
	}

	public void setSeries(List<Series> series) {
		setAttr(Attrs.series, series);
	}
}
