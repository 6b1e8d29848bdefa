/*
 * Declares one contract that turns a ChartsModel into PlotData.
 */
package org.zkoss.chart;

import org.zkoss.chart.model.ChartsModel;

public interface PlotEngine {
	
	public PlotData drawPlot(ChartsModel model);
}
