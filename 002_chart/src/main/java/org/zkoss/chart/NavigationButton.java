package org.zkoss.chart;

import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.lang.Generics;

/**
 * Option class of a navigation button, rendered as a JSON string for client-side use.
 */
public class NavigationButton extends Optionable { 
	private static enum Attrs implements PlotAttribute, DynamicalAttribute{
		align, enabled, height, symbolFill, symbolSize, symbolStroke, symbolStrokeWidth, symbolX, symbolY, text, theme, verticalAlign, width, y
	}
	/**
	 * Default: "right"
	 * The horizontal alignment of the button. Can be one of "left", 
	 * "right" or "center". 
	 */
	public String getAlign() {
		return getAttr(Attrs.align, "right").asString();
	}
	/**
	 * @see #getAlign()
	 */
	public void setAlign(String align) {
		setAttr(Attrs.align, align, "right");
	}
	/**
	 * Default: true
	 * Whether to show the navigation button on chart.
	 */
	public boolean isEnabled() {
		return getAttr(Attrs.enabled, true).asBoolean();
	}
	/**
	 * @see #isEnabled()
	 */
	public void setEnabled(boolean enabled) {
		setAttr(Attrs.enabled, enabled);
	}
	/**
	 * Default: 20
	 * Height of chart's navigation button.
	 */
	public Number getHeight() {
		return getAttr(Attrs.height, 20).asNumber();
	}
	/**
	 * @see #getHeight()
	 */
	public void setHeight(Number height) {
		setAttr(Attrs.height, height, 20);
	}
	/**
	 * Default: #E0E0E0
	 * Fill color of the button's symbol.
	 */
	public Color getSymbolFill() {
		if (!containsKey(Attrs.symbolFill)) {
			setSymbolFill("#E0E0E0");  //fix js default value
		}
		return (Color) getAttr(Attrs.symbolFill);
	}
	/**
	 * @see #getSymbolFill()
	 */
	public void setSymbolFill(Color color) {
		setAttr(Attrs.symbolFill, color, NOT_NULL_VALUE);
	}
	
	public void setSymbolFill(String color) {
		this.setSymbolFill(new Color(color));
	}
	
	public void setSymbolFill(LinearGradient color) {
		this.setSymbolFill(new Color(color));
	}

	public void setSymbolFill(RadialGradient color) {
		this.setSymbolFill(new Color(color));
	}
	/**
	 * Default: 14
	 * The size of the button's symbol.
	 */
	public Number getSymbolSize() {
		return getAttr(Attrs.symbolSize, 14).asNumber();
	}
	/**
	 * @see #getSymbolSize()
	 */
	public void setSymbolSize(Number symbolSize) {
		setAttr(Attrs.symbolSize, symbolSize, 14);
	}
	/**
	 * Default: #666
	 * Stroke color of the button's symbol.
	 */
	public Color getSymbolStroke() {
		if (!containsKey(Attrs.symbolStroke)) {
			setSymbolStroke("#666");  //fix js default value
		}
		return (Color) getAttr(Attrs.symbolStroke);
	}
	/**
	 * @see #getSymbolStroke()
	 */
	public void setSymbolStroke(Color color) {
		setAttr(Attrs.symbolStroke, color, NOT_NULL_VALUE);
	}
	
	public void setSymbolStroke(String color) {
		this.setSymbolStroke(new Color(color));
	}
	
	public void setSymbolStroke(LinearGradient color) {
		this.setSymbolStroke(new Color(color));
	}

	public void setSymbolStroke(RadialGradient color) {
		this.setSymbolStroke(new Color(color));
	}
	/**
	 * Default: 1
	 * The thickness across the button's symbols.
	 */
	public Number getSymbolStrokeWidth() {
		return getAttr(Attrs.symbolStrokeWidth, 1).asNumber();
	}
	/**
	 * @see #getSymbolStrokeWidth()
	 */
	public void setSymbolStrokeWidth(Number symbolStrokeWidth) {
		setAttr(Attrs.symbolStrokeWidth, symbolStrokeWidth, 1);
	}
	/**
	 * Default: 12.5
	 * X position of the symbol within the button.
	 */
	public Number getSymbolX() {
		return getAttr(Attrs.symbolX, 12.5).asNumber();
	}
	/**
	 * @see #getSymbolX()
	 */
	public void setSymbolX(Number symbolX) {
		setAttr(Attrs.symbolX, symbolX, 12.5);
	}
	/**
	 * Default: 10.5
	 * Y position of the symbol within the button.
	 */
	public Number getSymbolY() {
		return getAttr(Attrs.symbolY, 10.5).asNumber();
	}
	/**
	 * @see #getSymbolY()
	 */
	public void setSymbolY(Number symbolY) {
		setAttr(Attrs.symbolY, symbolY, 10.5);
	}
	/**
	 * Full text of the button, display on mouse hover
	 */
	public String getText() {
		return getAttr(Attrs.text, null).asString();
	}
	/**
	 * @see #getText()
	 */
	public void setText(String text) {
		setAttr(Attrs.text, text);
	}
	/**
	 * A set of SVG attributes for the theme of the button (fill, stroke, 
	 * etc.).
	 */
	public <K, V> Map<K, V> getTheme() {
		return Generics.cast(getAttr(Attrs.theme, null).asValue());
	}
	/**
	 * @see #getTheme()
	 */
	public <K, V> void setTheme(Map<K, V> theme) {
		setAttr(Attrs.theme, theme);
	}
	/**
	 * Default: "top"
	 * The vertical alignment of the button. Can be one of "top", 
	 * "middle" or "bottom". 
	 */
	public String getVerticalAlign() {
		return getAttr(Attrs.verticalAlign, "top").asString();
	}
	/**
	 * @see #getVerticalAlign()
	 */
	public void setVerticalAlign(String verticalAlign) {
		if(!"top".equals(verticalAlign) && !"middle".equals(verticalAlign) && !"bottom".equals(verticalAlign)){
			throw new IllegalArgumentException("Unsupported vertical align: ["+verticalAlign+"]");
		}
		setAttr(Attrs.verticalAlign, verticalAlign, "top");
	}
	/**
	 * Default: 24
	 * Width of chart's navigation button.
	 */
	public Number getWidth() {
		return getAttr(Attrs.width, 24).asNumber();
	}
	/**
	 * @see #getWidth()
	 */
	public void setWidth(Number width) {
		setAttr(Attrs.width, width, 24);
	}
	/**
	 * Default: 0
	 * Y position of the button.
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
