/*
 * Data-label settings for bar series. Overrides horizontal alignment and X offset against its own
 * keys, with defaults of "left" and 5. It is the object BarPlotOptions.getDataLabels creates on
 * first use.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;

public class BarDataLabels extends DataLabels {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, x
	}

	//generic//
	/**
	 * Horizontal alignment of the data label. Can be one of "left", "center" and "right".
	 */
	@Override
	public String getAlign() {
		return getAttr(Attrs.align, "left").asString();
	}
	/**
	 * Sets the horizontal alignment of the data label. Can be one of "left", "center" and "right".
	 */
	@Override
	public void setAlign(String align) {
		// Matching is exact and case-sensitive, so "Left" or null is rejected with an
		// IllegalArgumentException. For null the message reads "Unsupported align: [null]".
		if ("left".equals(align) || "center".equals(align) || "right".equals(align))
			setAttr(Attrs.align, align, "left");
		else
			throw new IllegalArgumentException("Unsupported align: ["+align+"]");
	}
	/**
	 * Defines the X offset of the data label in pixels. Default is 5.
	 */
	@Override
	public Number getX() {
    	// The default is 5 pixels, the same value setX passes.
    	return getAttr(Attrs.x, 5).asNumber();
    }
	/**
	 * Sets the X offset of the data label in pixels.
	 */
	@Override
	public void setX(Number x) {
    	setAttr(Attrs.x, x, 5);
    }

}
