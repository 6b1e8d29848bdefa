package org.zkoss.chart.plotOptions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.Optionable;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * The data labels of a series or point: a label drawn next to each point. Values that are set are
 * always rendered, since the defaults differ between series types.
 */
public class DataLabels extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, borderWidth, enabled, format, style, useHTML, x, y
	}

	/**
	 * The horizontal alignment of the label: "left", "center" or "right". Defaults to "center".
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "center").asString();
	}

	/**
	 * @see #getAlign()
	 */
	public void setAlign(String align) {
		if (!"left".equals(align) && !"center".equals(align) && !"right".equals(align))
			throw new IllegalArgumentException("Unsupported align: [" + align + "]");
		setAttr(Attrs.align, align);
	}

	/**
	 * The pixel width of the border around the label. Defaults to 0.
	 */
	public Number getBorderWidth() {
		return getAttr(Attrs.borderWidth, 0).asNumber();
	}

	/**
	 * @see #getBorderWidth()
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Attrs.borderWidth, borderWidth);
	}

	/**
	 * Whether the labels are shown. Defaults to false (true for pies and gauges).
	 */
	public boolean isEnabled() {
		return getAttr(Attrs.enabled, false).asBoolean();
	}

	/**
	 * @see #isEnabled()
	 */
	public void setEnabled(boolean enabled) {
		setAttr(Attrs.enabled, enabled);
	}

	/**
	 * The format string of the label, e.g. "{point.y:.1f}". Defaults to "{y}".
	 */
	public String getFormat() {
		return getAttr(Attrs.format, "{y}").asString();
	}

	/**
	 * @see #getFormat()
	 */
	public void setFormat(String format) {
		setAttr(Attrs.format, format);
	}

	/**
	 * CSS styles of the label, or null when unset.
	 */
	public <K, V> Map<K, V> getStyle() {
		return Generics.cast(getAttr(Attrs.style, null).asValue());
	}

	/**
	 * Sets CSS styles of the label from text such as {@code "fontWeight:bold;fontSize:11px"}.
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	/**
	 * @see #getStyle()
	 */
	public <K, V> void setStyle(Map<K, V> style) {
		setAttr(Attrs.style, style);
	}

	/**
	 * Whether the label is rendered as HTML. Defaults to false.
	 */
	public boolean isUseHTML() {
		return getAttr(Attrs.useHTML, false).asBoolean();
	}

	/**
	 * @see #isUseHTML()
	 */
	public void setUseHTML(boolean useHTML) {
		setAttr(Attrs.useHTML, useHTML);
	}

	/**
	 * The pixel x offset of the label. Defaults to 0.
	 */
	public Number getX() {
		return getAttr(Attrs.x, 0).asNumber();
	}

	/**
	 * @see #getX()
	 */
	public void setX(Number x) {
		setAttr(Attrs.x, x);
	}

	/**
	 * The pixel y offset of the label. Defaults to 0.
	 */
	public Number getY() {
		return getAttr(Attrs.y, 0).asNumber();
	}

	/**
	 * @see #getY()
	 */
	public void setY(Number y) {
		setAttr(Attrs.y, y);
	}
}
