package org.zkoss.chart;

import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.lang.Generics;

/**
 * Option class of a pane, rendered as a JSON string for client-side use.
 */
public class Pane extends Optionable { 
	private static enum Attrs implements PlotAttribute, DynamicalAttribute{
		background, borderWidth, center, endAngle, startAngle, size
	}
	/**
	 * Array of configuration objects. Pane can have one or more background 
	 * elements, that are layered like an onion. 
	 */
	public List<PaneBackground> getBackground() {
		return Generics.cast(getAttr(Attrs.background));
	}
	/**
	 * @see #getBackground()
	 */
	public void setBackground(List<PaneBackground> background) {
		setAttr(Attrs.background, background);
	}
	/**
	 * The width of the pane's outer border.
	 */
	public Number getBorderWidth() {
		return getAttr(Attrs.borderWidth, null).asNumber();
	}
	/**
	 * @see #getBorderWidth()
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Attrs.borderWidth, borderWidth, null);
	}
	/**
	 * The center x and y coordinates of the pane in pixels.
	 */
	public <T> List<T> getCenter() {
		return Generics.cast(getAttr(Attrs.center, null).asValue());
	}
	/**
	 * @see #getCenter()
	 */
	public <T> void setCenter(List<T> center) {
		setAttr(Attrs.center, center);
	}
	/**
	 * @see #getCenter()
	 */
	public void setCenter(Object... center) {
		setCenter(Arrays.asList(center));
	}
	/**
	 * Default: null
	 * The end angle of the pane in degrees.  Defaults to startAngle + 360.
	 */
	public Number getEndAngle() {
		if (containsKey(Attrs.endAngle)) {
			return (Number) getAttr(Attrs.endAngle);
		}
		return getStartAngle().intValue() + 360;
	}
	/**
	 * @see #getEndAngle()
	 */
	public void setEndAngle(Number endAngle) {
		setAttr(Attrs.endAngle, endAngle, NOT_NULL_VALUE);
	}
	/**
	 * Default: 0 (top of pane)
	 * The start angle of the pane in degrees, where 0 is the top. 
	 */
	public Number getStartAngle() {
		return getAttr(Attrs.startAngle, 0).asNumber();
	}
	/**
	 * @see #getStartAngle()
	 */
	public void setStartAngle(Number startAngle) {
		setAttr(Attrs.startAngle, startAngle, 0);
	}
	/**
	 * @return the size, either a number or a string.
	 */
	public Object getSize() {
		return getAttr(Attrs.size, null).asValue();
	}
	public void setSize(Number size) {
		setAttr(Attrs.size, size);
	}
	/**
	 * The outer radius of the pane. Can be a number in pixels, or a percentage string.
	 * @see #getSize()
	 */
	public void setSize(String size) {
		setAttr(Attrs.size, size);
	}
}
