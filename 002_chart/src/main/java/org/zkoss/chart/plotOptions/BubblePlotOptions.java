/*
 * Bubble-series settings on top of ColumnPlotOptions. Raises the crop threshold default from 50 to
 * 300 and adds sizing options: min and max size, sizeBy, and z scale limits and threshold. It also
 * covers negative-value display and color. negativeColor keeps the same overload funnel as the
 * other color options: String and gradient inputs become a Color before storage. Each getter
 * repeats its setter's default.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;

public class BubblePlotOptions extends ColumnPlotOptions {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		/**
		 * Key constants for this class. They are separate from ColumnPlotOptions' Attrs even where
		 * a name repeats, such as cropThreshold.
		 */
		displayNegative, cropThreshold, maxSize, minSize, negativeColor, sizeBy, zMax, zMin, zThreshold
	}
    
	//generic//
	//cropThreshold//
	/**
	 * When a series contains more points than the crop threshold, all points outside the visible
	 * axis range are removed from the series before processing.
	 * <p>Default is 300.
	 */
	@Override
	public Number getCropThreshold() {
		// Bubbles default to 300, while the ColumnPlotOptions version of this pair defaults to 50.
		return getAttr(Attrs.cropThreshold, 300).asNumber();
	}
	/**
	 * Sets the threshold when a series contains more points than the crop threshold, 
	 * all points outside the visible axis range are removed from the series before processing.
	 * <p>Default is 300.
	 */
	@Override
	public void setCropThreshold(Number cropThreshold) {
		setAttr(Attrs.cropThreshold, cropThreshold, 300);
	}
	//displayNegative//
	/**
	 * Flag of displaying negative values or not.
	 * Default is true.
	 */
    public boolean isDisplayNegative() {
    	// Reports true when unset.
    	return getAttr(Attrs.displayNegative, true).asBoolean();
    }
	/**
	 * Sets the flag to whether display the negative values or not.
	 * Default is true.
	 */
    public void setDisplayNegative(boolean displayNegative) {
    	setAttr(Attrs.displayNegative, displayNegative);
    }
    //maxSize//
    /**
     * The maximum size of the points. Can be either pixels (when no unit is given),
     * or a percentage. Default is "20%".
     */
	public String getMaxSize() {      
	  // A bare number string such as "40" is pixels, while "20%" is a percentage; this pair passes
	  // "20%" as the default.
	  return getAttr(Attrs.maxSize, "20%").asString();
	}
	/**
     * Sets the maximum size of the points. Can be either pixels (when no unit is given),
     * or a percentage.
     */
	public void setMaxSize(String maxSize) {
	  setAttr(Attrs.maxSize, maxSize, "20%");
	}
	//minSize//
	/**
     * The minimum size of the points. Can be either pixels (when no unit is given),
     * or a percentage. Default is 8.
     */
	public String getMinSize() {
	  // The default passed is the number 8, while setMinSize stores strings. Both pass the same
	  // default, and asString produces the returned text.
	  return getAttr(Attrs.minSize, 8).asString();
	}
	/**
     * Sets the minimum size of the points. Can be either pixels (when no unit is given),
     * or a percentage.
     */
	public void setMinSize(String minSize) {
	  setAttr(Attrs.minSize, minSize, 8);
	}
	//negativeColor//
	/**
	 * The color of the points with negative z values. Default is {@code null}.
	 */
	@Override
	public Color getNegativeColor() {
		// Overrides the inherited pair so the value is read and written under this class's own
		// negativeColor key.
		return (Color) getAttr(Attrs.negativeColor, null).asValue();
	}
	/**
	 * Sets the color of the points with negative z values.
	 */
	@Override
	public void setNegativeColor(Color negativeColor) {
		setAttr(Attrs.negativeColor, negativeColor);
	}
	/**
	 * Sets the color of the points with negative z values.
	 */
	@Override
	public void setNegativeColor(String negativeColor) {
		// Wraps the string in a Color and delegates, so only Color objects reach setAttr and the
		// cast in getNegativeColor holds.
		setNegativeColor(new Color(negativeColor));
	}
	/**
	 * Sets the color of the points with negative z values.
	 */
	@Override
	public void setNegativeColor(LinearGradient negativeColor) {
		setNegativeColor(new Color(negativeColor));
	}
	/**
	 * Sets the color of the points with negative z values.
	 */
	@Override
	public void setNegativeColor(RadialGradient negativeColor) {
		setNegativeColor(new Color(negativeColor));
	} 
	//sizeBy//
	/**
	 * Define the method to compute the bubble size.
	 * <p>Default is "area".
	 */
	public String getSizeBy() {
	  // Reports "area" when unset, the same default setSizeBy passes.
	  return getAttr(Attrs.sizeBy, "area").asString();
	}
	/**
	 * Sets the method to compute the bubble size.
	 * <p>Default is "area".
	 */
	public void setSizeBy(String sizeBy) {
	  setAttr(Attrs.sizeBy, sizeBy, "area");
	}
	//zMax//
	/**
	 * The zMax value is used to set the scale (upper limit) of z axis. 
	 * Default is {@code null}.
	 */
	public Number getZMax() {
	  return getAttr(Attrs.zMax, null).asNumber();
	}
	/**
	 * Sets the zMax value to set the scale (upper limit) of z axis. 
	 */
	public void setZMax(Number zMax) {
	  // Passes an explicit null default, matching the null fallback in getZMax. setZMin does the
	  // same for the lower limit.
	  setAttr(Attrs.zMax, zMax, null);
	}
	//zMin//
	/**
	 * The zMin value is used to set the scale (lower limit) of z axis. 
	 * Default is {@code null}.
	 */
	public Number getZMin() {
	  return getAttr(Attrs.zMin, null).asNumber();
	}
	/**
	 * Sets the zMin value to set the scale (lower limit) of z axis. 
	 */
	public void setZMin(Number zMin) {
	  setAttr(Attrs.zMin, zMin, null);
	}
	//zThreshold//
	/**
	 * The threshold of the z value.
	 * <p>Default is 0.
	 */
	public Number getZThreshold() {
	  // The default is 0, the same value setZThreshold passes.
	  return getAttr(Attrs.zThreshold, 0).asNumber();
	}
	/**
	 * Sets the threshold of the z value.
	 * <p>Default is 0.
	 */
	public void setZThreshold(Number zThreshold) {
	  setAttr(Attrs.zThreshold, zThreshold, 0);
	}

}//end of class
