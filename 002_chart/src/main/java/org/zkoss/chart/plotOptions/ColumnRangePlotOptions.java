/*
 * Column-range settings. Extends SeriesPlotOptions directly rather than ColumnPlotOptions, so it
 * declares its own depth key instead of inheriting the column one. Data labels are created as
 * RangeDataLabels on first use.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;

public class ColumnRangePlotOptions extends SeriesPlotOptions {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		dataLabels, depth
	}
    
	/**
	 * Datalabel settings.
	 * <p>
	 * 
	 * Default, null is returned. However, an empty {@code RangeDataLabels}
	 * instance will be created and returned for use once it is initially called.
	 */
	@Override
    public DataLabels getDataLabels() {
		DataLabels dataLabels = (DataLabels) getAttr(Attrs.dataLabels);
		if (dataLabels == null) {
			// Range columns use RangeDataLabels. Storing it through setDataLabels before returning
			// means this method never returns null.
			dataLabels = new RangeDataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}
	/**
	 * Depth of column or bar (in pixels); default is 25.
	 */
    public Number getDepth() {
    	// The default is 25 pixels, the same as ColumnPlotOptions but kept under this class's own
    	// key.
    	return getAttr(Attrs.depth, 25).asNumber();
    }
	/**
	 * Set the depth of column or bar (in pixels); default is 25.
	 */
    public void setDepth(Number depth) {
    	setAttr(Attrs.depth, depth, 25);
    }

}//end-of-class
