/*
 * Box-plot settings built on ColumnPlotOptions, covering box fill, median line, stem and whiskers.
 * Values are stored through getAttr and setAttr with this class's Attrs keys. Color options funnel
 * through a Color overload, except medianColor, which stays a plain String. getFillColor writes a
 * default on its first call, so reading it can change the stored options. setStemDashStyle
 * validates its argument before anything is stored.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;

public class BoxPlotOptions extends ColumnPlotOptions {

	//json//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		/**
		 * The fill color of the box.
		 */
		fillColor, 
		lineWidth,
		medianColor, 
		medianWidth,
		stemColor, 
		stemDashStyle, 
		stemWidth,
		whiskerColor,
		whiskerLength, 
		whiskerWidth
	}
    
	//generic//
	//fillColor//
	/**
	 * The fill color of the box. 
	 * If not set yet, it is initially set to white.
	 */
	public Color getFillColor() {
		// A read with a side effect. The first call when no fill color is stored saves the white
		// default through setFillColor, and later calls see that stored value.
		if (!containsKey(Attrs.fillColor))
			setFillColor("#FFFFFF");
		return (Color) getAttr(Attrs.fillColor);
	}
	/**
	 * Set the fill color of the box.
	 */
	public void setFillColor(Color fillColor) {
		// Unlike the other color setters in this class, this one passes NOT_NULL_VALUE as the
		// third argument.
		setAttr(Attrs.fillColor, fillColor, NOT_NULL_VALUE);
	}
	/**
	 * Set the fill color of the box.
	 */
	public void setFillColor(String fillColor) {
		setFillColor(new Color(fillColor));
	}
	/**
	 * Set the fill color of the box.
	 */
	public void setFillColor(LinearGradient fillColor) {
		setFillColor(new Color(fillColor));
	}
	/**
	 * Set the fill color of the box.
	 */
	public void setFillColor(RadialGradient fillColor) {
		setFillColor(new Color(fillColor));
	}
	//lineWidth//
	/**
	 * The width of the line surrounding the box. Default is 1.
	 */
	@Override
	public Number getLineWidth() {
      return getAttr(Attrs.lineWidth, 1).asNumber();
    }
	/**
	 * Sets the width of the line surrounding the box.
	 * @param lineWidth
	 */
    @Override
	public void setLineWidth(Number lineWidth) {
      setAttr(Attrs.lineWidth, lineWidth, 1);
    }	
	//medianColor//
	/**
	 * The color of the median line. Default is {@code null}.
	 * @return Median line color.
	 */
	public String getMedianColor() {
	  // Kept as a String, not a Color, so none of the gradient overloads apply to the median line.
	  return getAttr(Attrs.medianColor, null).asString();
	}
	/**
	 * Set color of the median line.
	 * @param medianColor Median line color.
	 */
	public void setMedianColor(String medianColor) {
	  setAttr(Attrs.medianColor, medianColor);
	}
	//medianWidth//
	/**
	 * The pixel width of the median line. Default is 2.
	 */
	public Number getMedianWidth() {
	  // The default is 2 pixels, the same value setMedianWidth passes.
	  return getAttr(Attrs.medianWidth, 2).asNumber();
	}	
	/**
	 * The pixel width of the median line.
	 * @param medianWidth Median line width.
	 */
	public void setMedianWidth(Number medianWidth) {
	  setAttr(Attrs.medianWidth, medianWidth, 2);
	}
	//stemColor//
	/**
	 * Returns the color of the stem, the vertical line extending from the box to
	 * the whiskers. Default is {@code null}.
	 * @return The color of the stem.
	 */
	public Color getStemColor() {
	  // The cast holds because every setStemColor overload wraps its argument in a Color.
	  return (Color) getAttr(Attrs.stemColor, null).asValue();
	}
	/**
	 * Sets the color of the stem.
	 */
	public void setStemColor(Color stemColor) {
	  setAttr(Attrs.stemColor, stemColor);
	}
	/**
	 * Sets the color of the stem.
	 */
	public void setStemColor(String stemColor) {
	  setStemColor(new Color(stemColor));
	}
	/**
	 * Sets the color of the stem.
	 */
	public void setStemColor(LinearGradient stemColor) {
	  setStemColor(new Color(stemColor));
	}
	/**
	 * Sets the color of the stem.
	 */
	public void setStemColor(RadialGradient stemColor) {
	  setStemColor(new Color(stemColor));
	}
	//stemDashStyle//
	/**
	 * The dash style of the stem, the vertical line extending from the box to the whiskers.
	 * Default value is "Solid".
	 */
	public String getStemDashStyle() {
	  return getAttr(Attrs.stemDashStyle, "Solid").asString();
	}
	/**
	 * Sets the dash style of the stem, the vertical line extending from the box to the whiskers. 
	 * <p>
	 * Default value is "Solid".
	 * <p>
	 * Allowed attribute values: "Solid", "ShortDash", "ShortDot", "ShortDashDot", 
	 * "ShortDashDotDot", "Dot", "Dash", "LongDash", "DashDot", "LongDashDot", "LongDashDotDot".
	 */
	public void setStemDashStyle(String stemDashStyle) {
	  // Matching ignores case. "longdash" is accepted, while "Dotted" or null throws
	  // IllegalArgumentException before anything is stored.
	  if (!"Solid".equalsIgnoreCase(stemDashStyle) && !"ShortDash".equalsIgnoreCase(stemDashStyle) 
		  && !"ShortDot".equalsIgnoreCase(stemDashStyle) && !"ShortDashDot".equalsIgnoreCase(stemDashStyle) 
		  && !"ShortDashDotDot".equalsIgnoreCase(stemDashStyle) && !"Dot".equalsIgnoreCase(stemDashStyle) 
		  && !"Dash".equalsIgnoreCase(stemDashStyle) && !"LongDash".equalsIgnoreCase(stemDashStyle) 
		  && !"DashDot".equalsIgnoreCase(stemDashStyle) && !"LongDashDot".equalsIgnoreCase(stemDashStyle)
		  && !"LongDashDotDot".equalsIgnoreCase(stemDashStyle)) {
		throw new IllegalArgumentException("Unsupported style: [" + stemDashStyle + "]");
	  }
	  // The accepted string is stored as given, so "longdash" is kept lowercase and is not
	  // rewritten to "LongDash".
	  setAttr(Attrs.stemDashStyle, stemDashStyle, "Solid");
	}
	//stemWidth//
	/**
	 * The width of the stem, the vertical line extending from the box to the whiskers. 
	 * Default is {@code null}.
	 */
	public Number getStemWidth() {
	  return getAttr(Attrs.stemWidth, null).asNumber();
	}
	/**
	 * Sets the width of the stem.
	 */
	public void setStemWidth(Number stemWidth) {
	  setAttr(Attrs.stemWidth, stemWidth);
	}
	//whiskerColor//
	/**
	 * Returns the color of the whiskers, the horizontal lines marking low and high values.
	 * Default is {@code null}.
	 * @return The color of the whiskers.
	 */
	public Color getWhiskerColor() {
	  return (Color) getAttr(Attrs.whiskerColor, null).asValue();
	}
	/**
	 * Sets the color of the whiskers.
	 */
	public void setWhiskerColor(Color whiskerColor) {
	  setAttr(Attrs.whiskerColor, whiskerColor);
	}
	/**
	 * Sets the color of the whiskers.
	 */
	public void setWhiskerColor(String whiskerColor) {
	  setWhiskerColor(new Color(whiskerColor));
	}
	/**
	 * Sets the color of the whiskers.
	 */
	public void setWhiskerColor(LinearGradient whiskerColor) {
	  setWhiskerColor(new Color(whiskerColor));
	}
	/**
	 * Sets the color of the whiskers.
	 */
	public void setWhiskerColor(RadialGradient whiskerColor) {
	  setWhiskerColor(new Color(whiskerColor));
	}
	//whiskerLength//
	/**
	 * The length of the whiskers, the horizontal lines marking low and 
	 * high values. It can be a numerical pixel value, or a percentage 
	 * value of the box width.
	 * <p>Init value is 50%.
	 */
	public String getWhiskerLength() {
	  // Returned as a String so both forms fit. For example, "10" means 10 pixels and "50%" means
	  // half the box width.
	  return getAttr(Attrs.whiskerLength, "50%").asString();
	}	
	/**
	 * The length of the whiskers, the horizontal lines marking low and 
	 * high values. It can be a numerical pixel value, or a percentage 
	 * value of the box width.
	 * <p>Init value is 50%.
	 */
	public void setWhiskerLength(String whiskerLength) {
	  // No validation is done here; the string is stored with the same "50%" default the getter
	  // uses.
	  setAttr(Attrs.whiskerLength, whiskerLength, "50%");
	}
	//whiskerWidth//
	/**
	 * The line width of the whiskers, the horizontal lines marking low and high values.
	 * Default is 2.
	 */
	public Number getWhiskerWidth() {
	  return getAttr(Attrs.whiskerWidth, 2).asNumber();
	}	
	/**
	 * Sets the line width of the whiskers, the horizontal lines marking low and high values.
	 */
	public void setWhiskerWidth(Number whiskerWidth) {
	  // The default is 2, matching getWhiskerWidth.
	  setAttr(Attrs.whiskerWidth, whiskerWidth, 2);
	}

}//end of class
