package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * The PlotLabel class
 */
public class PlotLabel extends Optionable {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, rotation, style, text, textAlign, useHTML, verticalAlign, x, y
	}

	/**
	 * Gets the horizontal alignment of the label. Can be one of 'left', 'center' or 'right'.
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "center").asString();
	}

	/**
	 * Sets the horizontal alignment of the label. Can be one of 'left', 'center' or 'right'.
	 * Default value: 'center'
	 */
	public void setAlign(String align) {
		if ("left".equals(align) || "center".equals(align) || "right".equals(align)) {
			setAttr(Attrs.align, align, "center");
		} else {
			throw new IllegalArgumentException("Unsupported align: [" + align + "]");
		}
	}

	/**
	 * Gets the rotation of the label
	 */
	public Number getRotation() {
		return getAttr(Attrs.rotation, 0).asNumber();
	}

	/**
	 * Sets the rotation of the label
	 * Default value: 0
	 */
	public void setRotation(Number rotation) {
		setAttr(Attrs.rotation, rotation, 0);
	}

	/**
	 * Gets The style information as Map
	 */
	public <K , V> Map<K , V> getStyle() {
		return Generics.cast(getAttr(Attrs.style, null).asValue());
	}

	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	public <K , V> void setStyle(Map<K , V> style) {
		setAttr(Attrs.style, style);
	}

	/**
	 * Gets the text or HTML to display.
	 */
	public String getText() {
		return getAttr(Attrs.text, null).asString();
	}

	/**
	 * Sets the text or HTML to display.
	 */
	public void setText(String text) {
		setAttr(Attrs.text, text);
	}

	/**
	 * Gets The text align of the label.
	 */
	public String getTextAlign() {
		if(containsKey(Attrs.textAlign))
			return (String)getAttr(Attrs.textAlign);
		else return getAlign();
	}

	/**
	 * Sets the text align of the label.
	 */
	public void setTextAlign(String textAlign) {
		if("left".equals(textAlign) || "center".equals(textAlign) || "right".equals(textAlign))
			setAttr(Attrs.textAlign, textAlign);
		else throw new IllegalArgumentException("Unsupported textAlign: [" + textAlign + "]");
	}

	/**
	 * Gets The useHTML
	 */
	public boolean isUseHTML() {
		return getAttr(Attrs.useHTML, false).asBoolean();
	}

	/**
	 * Sets the useHTML
	 * Default value: false
	 */
	public void setUseHTML(boolean useHTML) {
		setAttr(Attrs.useHTML, useHTML);
	}

	/**
	 * Gets the vertical alignment of the label.
	 */
	public String getVerticalAlign() {
		return getAttr(Attrs.verticalAlign, "top").asString();
	}

	/**
	 * Sets the vertical alignment of the label.
	 */
	public void setVerticalAlign(String verticalAlign) {
		if ("top".equals(verticalAlign) || "middle".equals(verticalAlign) || "bottom".equals(verticalAlign)) {
			setAttr(Attrs.verticalAlign, verticalAlign, "top");
		} else {
			throw new IllegalArgumentException("Unsupported verticalAlign: [" + verticalAlign + "]");
		}
	}

	/**
	 * Gets the x position of the center of the label.
	 */
	public Number getX() {
		return getAttr(Attrs.x, null).asNumber();
	}

	/**
	 * Sets the x position of the center of the label.
	 */
	public void setX(Number x) {
		setAttr(Attrs.x, x);
	}

	/**
	 * Gets the y position of the center of the label.
	 */
	public Number getY() {
		return getAttr(Attrs.y, null).asNumber();
	}

	/**
	 * Sets the y position of the center of the label.
	 */
	public void setY(Number y) {
		setAttr(Attrs.y, y);
	}

	
}
