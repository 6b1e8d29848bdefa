package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

public class AxisLabels extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, distance, enabled, format, formatter, maxStaggerLines, overflow, rotation, staggerLines, step, style, useHTML, x, y, zIndex;
	}

	/**
	 * Defines how the labels are aligned
	 * 
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "center").asString();
	}

	/**
	 * Defines how the labels are aligned
	 * 
	 * @param align
	 *            center|left|right
	 */
	public void setAlign(String align) {
		if (!"center".equals(align) && !"left".equals(align) && !"right".equals(align)) {
			throw new IllegalArgumentException("Unsupported align [" + align + "]");
		}
		setAttr(Attrs.align, align,"center");
	}

	/**
	 * The label's pixel distance from the perimeter of the plot area.
	 * 
	 */
	public Number getDistance() {
		return getAttr(Attrs.distance, 15).asNumber();
	}

	/**
	 * The label's pixel distance from the perimeter of the plot area.
	 * 
	 * @param distance
	 */
	public void setDistance(Number distance) {
		setAttr(Attrs.distance, distance, 15);
	}

	/**
	 * Enable or disable the axis labels.
	 * 
	 */
	public boolean isEnabled() {
		return getAttr(Attrs.enabled, true).asBoolean();
	}

	/**
	 * Enable or disable the axis labels.
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		setAttr(Attrs.enabled, enabled);
	}

	/**
	 * <a
	 * href="http://api.highcharts.com/highcharts#chart.xAxis.labels.format">format
	 * </a> string
	 * 
	 */
	public String getFormat() {
		return getAttr(Attrs.format, "{value}").asString();
	}

	/**
	 * <a
	 * href="http://api.highcharts.com/highcharts#chart.xAxis.labels.format">format
	 * </a> string
	 * 
	 * @param format
	 */
	public void setFormat(String format) {
		setAttr(Attrs.format, format,"{value}");
	}

	/**
	 * How many staggered lines to use when overflow is set to false by default
	 * it is dynamically set to avoid overlapping labels.
	 * 
	 */
	public Number getMaxStaggerLines() {
		return getAttr(Attrs.maxStaggerLines, 5).asNumber();
	}

	/**
	 * How many staggered lines to use when overflow is set to false by default
	 * it is dynamically set to avoid overlapping labels.
	 * 
	 * @param maxStaggerLines
	 */
	public void setMaxStaggerLines(Number maxStaggerLines) {
		setAttr(Attrs.maxStaggerLines, maxStaggerLines, 5);
	}

	/**
	 * how to handle overflowing labels on the x axis.
	 * 
	 */
	public String getOverflow() {
		return getAttr(Attrs.overflow, null).asString();
	}

	/**
	 * how to handle overflowing labels on the x axis.
	 * 
	 * @param overflow
	 */
	public void setOverflow(String overflow) {
		setAttr(Attrs.overflow, overflow);
	}

	/**
	 * Rotation of the labels in degrees.
	 * 
	 * @return the rotation as a number or string, or <code>null</code> if not set
	 */
	public Object getRotation() {
		return getAttr(Attrs.rotation, null).asValue();
	}

	/**
	 * set the rotation of the label.
	 * 
	 * @see #getRotation
	 */
	public void setRotation(Number rotation) {
		setAttr(Attrs.rotation, rotation);
	}

	/**
	 * set the rotation of the label.
	 * 
	 * @see #getRotation
	 */
	public void setRotation(String rotation) {
		setAttr(Attrs.rotation, rotation);
	}

	/**
	 * When each category width is more than this many pixels, we allow
	 * overlapping labels and drop the alternate labels.
	 * 
	 */
	public Number getStaggerLines() {
		return getAttr(Attrs.staggerLines, 0).asNumber();
	}

	/**
	 * When each category width is more than this many pixels, we allow
	 * overlapping labels and drop the alternate labels.
	 * 
	 * @param staggerLines
	 */
	public void setStaggerLines(Number staggerLines) {
		setAttr(Attrs.staggerLines, staggerLines, 0);
	}

	/**
	 * To show only every n'th label on the axis, set the step to n.
	 * 
	 */
	public Number getStep() {
		return getAttr(Attrs.step, null).asNumber();
	}

	/**
	 * To show only every n'th label on the axis, set the step to n.
	 * 
	 * @param step
	 */
	public void setStep(Number step) {
		setAttr(Attrs.step, step);
	}

	/**
	 * CSS styles for the label.
	 * 
	 * @return a map of CSS styles with keys as style names and values as style
	 *         values
	 */
	public <K, V> Map<K, V> getStyle() {
		if (!containsKey(Attrs.style)) {
			setStyle("color: #6D869F; fontWeight: bold;");
		}
		return Generics.cast(getAttr(Attrs.style));
	}

	/**
	 * CSS styles for the label.
	 * 
	 * @param style
	 *            parsed as <a
	 *            href="http://api.highcharts.com/highstock#xAxis.labels.style"
	 *            >CSS-Styled Form</a>, for example:
	 *            <code>color: green; fontWeight: bold;</code>
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	/**
	 * CSS styles for the label.
	 * 
	 * @param style
	 *            a map of CSS styles with keys as style names and values as
	 *            style values
	 */
	public <K, V> void setStyle(Map<K, V> style) {
		setAttr(Attrs.style, style, NOT_NULL_VALUE);
	}

	/**
	 * HTML for the labels
	 * 
	 */
	public boolean isUseHTML() {
		return getAttr(Attrs.useHTML, false).asBoolean();
	}

	/**
	 * HTML for the labels
	 * 
	 * @param useHTML
	 */
	public void setUseHTML(boolean useHTML) {
		setAttr(Attrs.useHTML, useHTML);
	}

	/**
	 * The x position offset of the label relative to the tick position on the
	 * axis. Defaults to 0.
	 * 
	 */
	public Number getX() {
		return getAttr(Attrs.x, 0).asNumber();
	}

	/**
	 * The x position offset of the label relative to the tick position on the
	 * axis. Defaults to 0.
	 * 
	 * @param x
	 */
	public void setX(Number x) {
		setAttr(Attrs.x, x, 0);
	}

	/**
	 * The y position offset of the label relative to the tick position on the
	 * axis.
	 * 
	 */
	public Number getY() {
		return getAttr(Attrs.y, 0).asNumber();
	}

	/**
	 * The y position offset of the label relative to the tick position on the
	 * axis.
	 * 
	 * @param y
	 */
	public void setY(Number y) {
		setAttr(Attrs.y, y, NOT_NULL_VALUE);
	}

	/**
	 * The Z index for the axis labels.
	 * 
	 */
	public Number getZIndex() {
		return getAttr(Attrs.zIndex, 7).asNumber();
	}

	/**
	 * The Z index for the axis labels.
	 * 
	 * @param zIndex
	 */
	public void setZIndex(Number zIndex) {
		setAttr(Attrs.zIndex, zIndex,7);
	}
}
