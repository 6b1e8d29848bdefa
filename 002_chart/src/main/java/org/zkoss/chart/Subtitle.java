package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * Subtitle of chart.
 * 
 * @see Title
 */
public class Subtitle extends Optionable {
	protected static enum Attrs implements PlotAttribute, DynamicalAttribute {
		align,
		floating,
		style,
		text,
		useHTML,
		verticalAlign,
		x,
		y
	}
	
	/**
	 * Returns how to horizontally align the title. Can be one of "left", "center" and "right".
	 * @return String
	 */
	public String getAlign() {
		return getAttr(Subtitle.Attrs.align, "center").asString();
	}
	/**
	 * Sets how to horizontally align the title. Can be one of "left", "center" and "right".
	 * @param align String
	 */
	public void setAlign(String align) {
		if (!"left".equals(align) && !"center".equals(align) && !"right".equals(align))
			throw new IllegalArgumentException("Unsupported align: [" + align + "]");
		
		setAttr(Subtitle.Attrs.align, align, "center");
	}
	/**
	 * Returns whether the subtitle should be floating. If floating, it doesn't
	 * contribute to the plot area sizing, and be aligned laterally according
	 * to the plot area or the whole chart width. Defaults to false.
	 * @return boolean
	 */
	public boolean isFloating() {
		return getAttr(Subtitle.Attrs.floating, false).asBoolean();
	}
	/**
	 * Sets whether the subtitle should be floating. If floating, it doesn't
	 * contribute to the plot area sizing, and be aligned laterally according
	 * to the plot area or the whole chart width. Defaults to false.
	 * @param floating boolean
	 */
	public void setFloating(boolean floating) {
		setAttr(Subtitle.Attrs.floating, floating);
	}
	/**
	 * Returns CSS styles for the subtitle.
	 * <p>Default value:
	 * <pre><code>new JSONObject(
	 * 	"{color: '#3E576F'}"
	 * );</code></pre>
	 */
	public <K, V> Map<K, V> getStyle() {
		if (!containsKey(Subtitle.Attrs.style))
			setStyle("color: #3E576F;");
		return Generics.cast(getAttr(Subtitle.Attrs.style, null).asValue());
	}
	/**
	 * Sets CSS styles for the subtitle.
	 * @param style String
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}
	/**
	 * Sets CSS styles for the subtitle.
	 * @param style Map&lt;K, V&gt;
	 */
	public <K, V> void setStyle(Map<K, V> style) {
		setAttr(Subtitle.Attrs.style, style, NOT_NULL_VALUE);
	}
	/**
	 * Returns text of the title. Defaults to null.
	 * @return String
	 */
	public String getText() {
		return getAttr(Subtitle.Attrs.text, null).asString();
	}
	/**
	 * Sets text of the title. Defaults to null.
	 * @param text String
	 */
	public void setText(String text) {
		setAttr(Subtitle.Attrs.text, text);
	}
	/**
	 * Returns whether to use HTML to render the subtitle. Defaults to false.
	 * @return boolean
	 */
	public boolean isUseHTML() {
		return getAttr(Subtitle.Attrs.useHTML, false).asBoolean();
	}
	/**
	 * Sets whether to use HTML to render the subtitle. Defaults to false.
	 * @param useHTML boolean
	 */
	public void setUseHTML(boolean useHTML) {
		setAttr(Subtitle.Attrs.useHTML, useHTML);
	}
	/**
	 * Returns how to vertically align the subtitle.  Can be one of "top", "middle", and "bottom".
	 * @return String
	 */
	public String getVerticalAlign() {
		return getAttr(Subtitle.Attrs.verticalAlign, "top").asString();
	}
	/**
	 * Sets how to vertically align the subtitle.  Can be one of "top", "middle", and "bottom".
	 * @param verticalAlign String
	 */
	public void setVerticalAlign(String verticalAlign) {
		if (!"top".equals(verticalAlign) && !"middle".equals(verticalAlign) && !"bottom".equals(verticalAlign))
			throw new IllegalArgumentException("Unsupported vertical align: [" + verticalAlign + "]");
		
		setAttr(Subtitle.Attrs.verticalAlign, verticalAlign, "top");
	}
	/**
	 * Returns the X offset of the subtitle.
	 * @return Number
	 */
	public Number getX() {
		return getAttr(Subtitle.Attrs.x, 0).asNumber();
	}
	/**
	 * Sets the X offset of the subtitle.
	 * @param x Number
	 */
	public void setX(Number x) {
		setAttr(Subtitle.Attrs.x, x, 0);
	}
	/**
	 * Returns the Y offset of the subtitle.
	 * @return Number
	 */
	public Number getY() {
		return getAttr(Subtitle.Attrs.y, null).asNumber();
	}
	/**
	 * Sets the Y offset of the subtitle.
	 * @param y Number
	 */
	public void setY(Number y) {
		setAttr(Subtitle.Attrs.y, y);
	}
}
