package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * An exporting button: its place and its symbol.
 */
public class ExportingButton extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		align, symbol, verticalAlign, x, y
	}

	/**
	 * The horizontal alignment of the button: "left", "center" or "right". Defaults to "right".
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "right").asString();
	}

	/**
	 * @see #getAlign()
	 */
	public void setAlign(String align) {
		if (!"left".equals(align) && !"center".equals(align) && !"right".equals(align))
			throw new IllegalArgumentException("Unsupported align: [" + align + "]");
		setAttr(Attrs.align, align, "right");
	}

	/**
	 * The symbol on the button: "menu", another symbol name, or an image as "url(/image.png)".
	 * Defaults to "menu".
	 */
	public String getSymbol() {
		return getAttr(Attrs.symbol, "menu").asString();
	}

	/**
	 * @see #getSymbol()
	 */
	public void setSymbol(String symbol) {
		setAttr(Attrs.symbol, symbol, "menu");
	}

	/**
	 * The vertical alignment of the button: "top", "middle" or "bottom". Defaults to "top".
	 */
	public String getVerticalAlign() {
		return getAttr(Attrs.verticalAlign, "top").asString();
	}

	/**
	 * @see #getVerticalAlign()
	 */
	public void setVerticalAlign(String verticalAlign) {
		if (!"top".equals(verticalAlign) && !"middle".equals(verticalAlign) && !"bottom".equals(verticalAlign))
			throw new IllegalArgumentException("Unsupported vertical align: [" + verticalAlign + "]");
		setAttr(Attrs.verticalAlign, verticalAlign, "top");
	}

	/**
	 * The pixel x offset of the button from its alignment; 0 when unset, which places the button
	 * next to the other buttons.
	 */
	public Number getX() {
		return getAttr(Attrs.x, null).asNumber();
	}

	/**
	 * @see #getX()
	 */
	public void setX(Number x) {
		setAttr(Attrs.x, x);
	}

	/**
	 * The pixel y offset of the button from its alignment. Defaults to 0.
	 */
	public Number getY() {
		return getAttr(Attrs.y, 0).asNumber();
	}

	/**
	 * @see #getY()
	 */
	public void setY(Number y) {
		setAttr(Attrs.y, y, 0);
	}
}
