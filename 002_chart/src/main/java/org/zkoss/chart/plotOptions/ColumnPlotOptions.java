/*
 * Column and bar settings shared by the bar, box and bubble subclasses. Each option is stored
 * through getAttr and setAttr under this class's Attrs keys. Getters and setters pass the same
 * default, so unset values read consistently. getBorderColor stores a white default on its first
 * read. Colors given as String or gradient are wrapped in Color before storage, and a color list
 * can come from a List or from string varargs.
 */
package org.zkoss.chart.plotOptions;

import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.lang.Generics;

public class ColumnPlotOptions extends SeriesPlotOptions {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		/**
		 * Key constants for this class's accessors. Subclasses declare their own enums, which are
		 * distinct types even where names repeat.
		 */
		borderColor, borderRadius, borderWidth, colorByPoint, colors,
		depth, groupPadding, groupZPadding, grouping, 
		minPointLength, pointPadding, pointRange, pointWidth, threshold, cropThreshold
	}

    //getter/setter//
	/**
	 * When a series contains more points than the crop threshold, all points
	 * outside the visible axis range are removed from the series before
	 * processing.
	 * <p>Default is 50.
	 */
	@Override
	public Number getCropThreshold() {
    	// Columns default to 50; BubblePlotOptions overrides this pair with 300.
    	return getAttr(Attrs.cropThreshold, 50).asNumber();
    }
	/**
	 * Sets the threshold when a series contains more points than the crop threshold, 
	 * all points outside the visible axis range are removed from the series before processing.
	 * <p>Default is 50.
	 */
    @Override
	public void setCropThreshold(Number cropThreshold) {
    	setAttr(Attrs.cropThreshold, cropThreshold, 50);
    }
	//Generic//
    /**
     * The color of the border surrounding each column or bar. If not set yet,
     * it is initially set to white.
     * @return Color of the border.
     */
    public Color getBorderColor() {
    	// A read with a side effect. If no border color is stored yet, the white default is saved
    	// first, so this method returns the stored value from then on.
    	if (!containsKey(Attrs.borderColor))
    		setBorderColor("#FFFFFF");
    	return (Color) getAttr(Attrs.borderColor);
    }
	/**
     * Set the color of the border surrounding each column or bar.
     * @param borderColor
     */
    public void setBorderColor(Color borderColor) {
    	// Every other setBorderColor overload ends here after wrapping its argument in a Color.
    	setAttr(Attrs.borderColor, borderColor, NOT_NULL_VALUE);
    }
	/**
     * Set the color of the border surrounding each column or bar.
     * @param borderColor
     */
    public void setBorderColor(String borderColor) {
    	setBorderColor(new Color(borderColor));
    }
    /**
     * Set the color of the border surrounding each column or bar.
     * @param borderColor
     */
    public void setBorderColor(LinearGradient borderColor) {
    	setBorderColor(new Color(borderColor));
    }
    /**
     * Set the color of the border surrounding each column or bar.
     * @param borderColor
     */
    public void setBorderColor(RadialGradient borderColor) {
    	setBorderColor(new Color(borderColor));
    }
    /**
	 * The corner radius of the border surrounding each column or bar. 
	 * <p>Default is 0.
	 */
    public Number getBorderRadius() {
    	// The default is 0, matching setBorderRadius.
    	return getAttr(Attrs.borderRadius, 0).asNumber();
    }
	/**
	 * Sets the corner radius of the border surrounding each column or bar.
	 * <p>Default is 0.
	 */
    public void setBorderRadius(Number borderRadius) {
    	setAttr(Attrs.borderRadius, borderRadius, 0);
    }
    /**
	 * The width of the border surrounding each column or bar.
	 * <p>Default is 1.
	 */
	@Override
    public Number getBorderWidth() {
    	// The default is 1, matching setBorderWidth.
    	return getAttr(Attrs.borderWidth, 1).asNumber();
    }
	/**
	 * Sets the width of the border surrounding each column or bar.
	 * <p>Default is 1.
	 */
	@Override
    public void setBorderWidth(Number borderWidth) {
    	setAttr(Attrs.borderWidth, borderWidth, 1);
    }
	/**
	 * When true, each column or bar gets a unique color as a member of the 
	 * {@code colors} collection.
	 */
    public boolean isColorByPoint() {
    	// Reports false when unset, so columns share colors unless this is turned on.
    	return getAttr(Attrs.colorByPoint, false).asBoolean();
    }
	/**
	 * Set true to enable each column or bar get a unique color as a member of the 
	 * {@code colors} collection.
	 */
    public void setColorByPoint(boolean colorByPoint) {
    	setAttr(Attrs.colorByPoint, colorByPoint);
    }
	/**
	 * User defined color list.
	 * <p>
	 * 	Default is null.
	 */
	public List<Color> getColors() {
    	// Generics.cast performs the unchecked conversion from the stored object to List<Color>.
    	// The result is null when no list was set.
    	return Generics.cast(getAttr(Attrs.colors, null).asValue());
    }
	/**
	 * Set the user defined color list.
	 */
    public void setColors(List<Color> colors) {
    	// Stores the list reference handed in.
    	setAttr(Attrs.colors, colors);
    }
	/**
	 * Set the user defined color list from color strings.
	 */
    public void setColors(String... colors) {
    	// The array has exactly one slot per input string, so the counter i never runs past it. An
    	// empty call yields an empty list, and a null array throws NullPointerException at
    	// colors.length.
    	Color[] cs = new Color[colors.length];
    	int i = 0;
    	for (String c : colors) {
    		// Each string becomes its own Color, in input order. For example, ("#000000",
    		// "#FFFFFF") fills slots 0 and 1.
    		cs[i++] = new Color(c);
    	}
    	// Arrays.asList gives a fixed-size list backed by the array. Add or remove on the list
    	// later returned by getColors throws UnsupportedOperationException, though set works.
    	setColors(Arrays.asList(cs));
    }
	/**
	 * Depth of column or bar (in pixels); default is 25.
	 */
    public Number getDepth() {
    	// The default depth is 25 pixels, matching setDepth.
    	return getAttr(Attrs.depth, 25).asNumber();
    }
	/**
	 * Set the depth of column or bar (in pixels); default is 25.
	 */
    public void setDepth(Number depth) {
    	setAttr(Attrs.depth, depth, 25);
    }
	/**
	 * Padding between each value group, in x axis units.
	 * default is 0.2
	 */
    public Number getGroupPadding() {
    	// Padding is in x-axis units, not pixels; 0.2 is the shared default with setGroupPadding.
    	return getAttr(Attrs.groupPadding, 0.2).asNumber();
    }
	/**
	 * Set padding between each value group, in x axis units.
	 * default is 0.2
	 */
    public void setGroupPadding(Number groupPadding) {
    	setAttr(Attrs.groupPadding, groupPadding, 0.2);
    }
	/**
	 * Only in 3D columns: Padding between each value groups, in x axis units.
	 * Default is 1.
	 */
    public Number getGroupZPadding() {
    	// The default is 1, matching setGroupZPadding.
    	return getAttr(Attrs.groupZPadding, 1).asNumber();
    }
	/**
	 * Set padding between each value groups, in x axis units. Only works in 3D columns.
	 * Default is 1.
	 */
    public void setGroupZPadding(Number groupZPadding) {
    	setAttr(Attrs.groupZPadding, groupZPadding, 1);
    }
	/**
	 * Whether to group the columns of a stacked series or plot them on top of each other. 
	 * Default is true.
	 */
    public boolean isGrouping() {
    	// Reports true when unset.
    	return getAttr(Attrs.grouping, true).asBoolean();
    }
	/**
	 * Set whether to group the columns of a stacked series or plot them on top of each other. 
	 * Default is true.
	 */
    public void setGrouping(boolean grouping) {
    	setAttr(Attrs.grouping, grouping);
    }
	/**
	 * The minimal point length of a column or bar.
	 * Default is 0.
	 */
    public Number getMinPointLength() {
    	// The default is 0, matching setMinPointLength.
    	return getAttr(Attrs.minPointLength, 0).asNumber();
    }
	/**
	 * Set the minimal point length of a column or bar.
	 * Default is 0.
	 */
    public void setMinPointLength(Number minPointLength) {
    	setAttr(Attrs.minPointLength, minPointLength, 0);
    }
	/**
	 * Padding between each column or bar, in x axis units.
	 * Default is 0.1
	 */
    public Number getPointPadding() {
    	// The default 0.1 is shared with setPointPadding, and the value is in x-axis units.
    	return getAttr(Attrs.pointPadding, 0.1).asNumber();
    }
	/**
	 * Set padding between each column or bar, in x axis units.
	 * Default is 0.1
	 */
    public void setPointPadding(Number pointPadding) {
    	setAttr(Attrs.pointPadding, pointPadding, 0.1);
    }
	/**
	 * The width of each point in value unit. Default is {@code null}.
	 */
    public Number getPointRange() {
    	// The result is null when unset, since the default passed is null.
    	return getAttr(Attrs.pointRange, null).asNumber();
    }
	/**
	 * Sets the width of each point in value unit.
	 */
    public void setPointRange(Number pointRange) {
    	setAttr(Attrs.pointRange, pointRange);
    }
	/**
	 * A pixel value specifying a fixed width for each column or bar.
	 * Default is {@code null}.
	 */
    public Number getPointWidth() {
    	// The result is null when unset. Because setPointWidth takes a primitive int, this setter
    	// cannot store null again.
    	return getAttr(Attrs.pointWidth, null).asNumber();
    }
	/**
	 * A pixel value specifying a fixed width for each column or bar.
	 */
    public void setPointWidth(int pointWidth) {
    	// The int is autoboxed to Integer and stored with no default argument.
    	setAttr(Attrs.pointWidth, pointWidth);
    }

}//end-of-class
