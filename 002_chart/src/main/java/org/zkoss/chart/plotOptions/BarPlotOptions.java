/*
 * Bar-series settings. Inherits every column option and only changes data labels, so bars get
 * BarDataLabels with their left alignment and 5-pixel offset.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;

public class BarPlotOptions extends ColumnPlotOptions {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		dataLabels
	}
    
	/**
	 * Datalabel settings.
	 * <p>
	 * 
	 * Default, null is returned. However, an empty {@code BarDataLabels}
	 * instance will be created and returned for use once it is initially called.
	 */
	@Override
    public DataLabels getDataLabels() {
		DataLabels dataLabels = (DataLabels) getAttr(Attrs.dataLabels);
		if (dataLabels == null) {
			// Created and stored on the first call, so later calls see the same labels and the
			// result is never null.
			dataLabels = new BarDataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}

}//end of class
