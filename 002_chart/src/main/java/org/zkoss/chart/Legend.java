package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * The legend: a box holding a symbol and name for each series (or point of a pie).
 */
public class Legend extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		enabled, floating, itemMarginBottom, itemStyle, itemWidth, symbolHeight, symbolPadding,
		symbolRadius, symbolWidth
	}

	/**
	 * Whether the legend is shown. Defaults to true.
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
	 * Whether the legend floats over the plot area instead of taking room from it. Defaults to false.
	 */
	public boolean isFloating() {
		return getAttr(Attrs.floating, false).asBoolean();
	}

	/**
	 * @see #isFloating()
	 */
	public void setFloating(boolean floating) {
		setAttr(Attrs.floating, floating);
	}

	/**
	 * The pixel bottom margin of each legend item. Defaults to 0.
	 */
	public Number getItemMarginBottom() {
		return getAttr(Attrs.itemMarginBottom, 0).asNumber();
	}

	/**
	 * @see #getItemMarginBottom()
	 */
	public void setItemMarginBottom(Number itemMarginBottom) {
		setAttr(Attrs.itemMarginBottom, itemMarginBottom, 0);
	}

	/**
	 * CSS styles of each legend item, or null when unset.
	 */
	public <K, V> Map<K, V> getItemStyle() {
		return Generics.cast(getAttr(Attrs.itemStyle, null).asValue());
	}

	/**
	 * Sets CSS styles of each legend item from text such as {@code "color:#333;font-size:12px"}.
	 */
	public void setItemStyle(String style) {
		setItemStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	/**
	 * @see #getItemStyle()
	 */
	public <K, V> void setItemStyle(Map<K, V> style) {
		setAttr(Attrs.itemStyle, style);
	}

	/**
	 * The pixel width of each legend item; 0 when unset, which leaves it to the width of its text.
	 */
	public Number getItemWidth() {
		return getAttr(Attrs.itemWidth, null).asNumber();
	}

	/**
	 * @see #getItemWidth()
	 */
	public void setItemWidth(Number itemWidth) {
		setAttr(Attrs.itemWidth, itemWidth);
	}

	/**
	 * The pixel height of the item symbol; 0 when unset, which leaves it to the font size of the
	 * items.
	 */
	public Number getSymbolHeight() {
		return getAttr(Attrs.symbolHeight, null).asNumber();
	}

	/**
	 * @see #getSymbolHeight()
	 */
	public void setSymbolHeight(Number symbolHeight) {
		setAttr(Attrs.symbolHeight, symbolHeight);
	}

	/**
	 * The pixel padding between the item symbol and its text. Defaults to 5.
	 */
	public Number getSymbolPadding() {
		return getAttr(Attrs.symbolPadding, 5).asNumber();
	}

	/**
	 * @see #getSymbolPadding()
	 */
	public void setSymbolPadding(Number symbolPadding) {
		setAttr(Attrs.symbolPadding, symbolPadding, 5);
	}

	/**
	 * The border radius of the item symbol. Defaults to 0.
	 */
	public Number getSymbolRadius() {
		return getAttr(Attrs.symbolRadius, 0).asNumber();
	}

	/**
	 * @see #getSymbolRadius()
	 */
	public void setSymbolRadius(Number symbolRadius) {
		setAttr(Attrs.symbolRadius, symbolRadius, 0);
	}

	/**
	 * The pixel width of the item symbol. Defaults to 16.
	 */
	public Number getSymbolWidth() {
		return getAttr(Attrs.symbolWidth, 16).asNumber();
	}

	/**
	 * @see #getSymbolWidth()
	 */
	public void setSymbolWidth(Number symbolWidth) {
		setAttr(Attrs.symbolWidth, symbolWidth, 16);
	}
}
