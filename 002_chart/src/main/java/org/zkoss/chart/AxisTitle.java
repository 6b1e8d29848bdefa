package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

public class AxisTitle extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, margin, offset, rotation, style, text, x, y;
	}

	/**
	 * Alignment of the title relative to the axis values.
	 * 
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "middle").asString();
	}

	/**
	 * Alignment of the title relative to the axis values.
	 * 
	 * @param align
	 *            low|middle|high
	 */
	public void setAlign(String align) {
		if (!"low".equals(align) && !"middle".equals(align) && !"high".equals(align)) {
			throw new IllegalArgumentException("Unsupported align: [" + align + "]");
		}
		setAttr(Attrs.align, align,"middle");
	}

	/**
	 * The margin between the outer label edges and axis title.
	 * 
	 */
	public Number getMargin() {
		return getAttr(Attrs.margin, 0).asNumber();
	}

	/**
	 * The margin between the outer label edges and axis title.
	 * 
	 * @param margin
	 */
	public void setMargin(Number margin) {
		setAttr(Attrs.margin, margin, 0);
	}

	/**
	 * The distance of the axis title from the axis line. By default, this
	 * distance is computed from the offset width of the labels, the labels'
	 * distance from the axis and the title's margin. However when the offset is
	 * set, it overrides all this.
	 * 
	 */
	public Number getOffset() {
		return getAttr(Attrs.offset, null).asNumber();
	}

	/**
	 * The distance of the axis title from the axis line. By default, this
	 * distance is computed from the offset width of the labels, the labels'
	 * distance from the axis and the title's margin. However when the offset is
	 * set, it overrides all this.
	 * 
	 * @param offset
	 */
	public void setOffset(Number offset) {
		setAttr(Attrs.offset, offset);
	}

	/**
	 * The rotation of the text in degrees. 0 is horizontal, 270 is vertical
	 * reading from bottom to top.
	 * 
	 */
	public Number getRotation() {
		return getAttr(Attrs.rotation, 0).asNumber();
	}

	/**
	 * The rotation of the text in degrees. 0 is horizontal, 270 is vertical
	 * reading from bottom to top.
	 * 
	 * @param rotation
	 */
	public void setRotation(Number rotation) {
		setAttr(Attrs.rotation, rotation, 0);
	}

	/**
	 * Default Stylings for the title
	 * 
	 * @return a map of CSS style with style name as key and style value as CSS
	 *         value
	 */
	public <K, V> Map<K, V> getStyle() {
		if (!containsKey(Attrs.style)) {
			setStyle("color: #6D869F; fontWeight: bold;");
		}
		return Generics.cast(getAttr(Attrs.style));
	}

	/**
	 * Default stylings for the title
	 * 
	 * @param style
	 *            parsed as <a
	 *            href="http://api.highcharts.com/highcharts#title.style">CSS
	 *            Functional Notation</a>, for example:
	 *            <code>color: green; fontWeight: bold;</code>
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	/**
	 * Default stylings for the title
	 * 
	 * @param style
	 *            a map of CSS style with style name as key and style value as
	 *            CSS value
	 */
	public <K, V> void setStyle(Map<K, V> style) {
		setAttr(Attrs.style, style, NOT_NULL_VALUE);
	}

	/**
	 * The actual text of the axis title. It can contain basic HTML text nodes.
	 * 
	 */
	public String getText() {
		return getAttr(Attrs.text, null).asString();
	}

	/**
	 * The actual text of the axis title. It can contain basic HTML text nodes.
	 * 
	 * @param text
	 */
	public void setText(String text) {
		setAttr(Attrs.text, text);
	}

	/**
	 * The x position offset of the title relative to the axis line.
	 * 
	 */
	public Number getX() {
		return getAttr(Attrs.x, 0).asNumber();
	}

	/**
	 * The x position offset of the title relative to the axis line.
	 * 
	 * @param x
	 */
	public void setX(Number x) {
		setAttr(Attrs.x, x, 0);
	}

	/**
	 * The y position of the axis title relative to the axis line.
	 * 
	 */
	public Number getY() {
		return getAttr(Attrs.y, 0).asNumber();
	}

	/**
	 * The y position of the axis title relative to the axis line.
	 * 
	 * @param y
	 */
	public void setY(Number y) {
		setAttr(Attrs.y, y, 0);
	}
}
