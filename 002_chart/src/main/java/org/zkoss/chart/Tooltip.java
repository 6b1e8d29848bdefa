package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * Tooltip class provides methods to set options for Tooltip.
 */
public class Tooltip extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		animation,
		backgroundColor,
		borderColor,
		borderRadius,
		borderWidth,
		crosshairs,
		dateTimeLabelFormats,
		enabled,
		followPointer,
		followTouchMove,
		footerFormat,
		format,
		headerFormat,
		hideDelay,
		pointFormat,
		positioner,
		shadow,
		shared,
		snap,
		style,
		useHTML,
		valueDecimals,
		valuePrefix,
		valueSuffix,
		xDateFormat
	}

	/**
	 * Enable or disable the tooltip animation. Defaults to true.
	 * @return boolean
	 */
	public boolean isAnimation() {
		return getAttr(Tooltip.Attrs.animation, true).asBoolean();
	}
	/**
	 * Enable or disable the tooltip animation. Defaults to true.
	 * @param animation boolean
	 */
	public void setAnimation(boolean animation) {
		setAttr(Tooltip.Attrs.animation, animation);
	}
	/**
	 * Returns the background color or gradient for the tooltip. Defaults to "rgba(255, 255, 255, 0.85)".
	 * @return Color
	 */
	public Color getBackgroundColor() {
		if (!containsKey(Tooltip.Attrs.backgroundColor))
			setBackgroundColor("rgba(255, 255, 255, 0.85)");
		return (Color) getAttr(Tooltip.Attrs.backgroundColor);
	}
	/**
	 * Sets the background color or gradient for the tooltip. Defaults to "rgba(255, 255, 255, 0.85)".
	 * @param color Color
	 */
	public void setBackgroundColor(Color color) {
		setAttr(Tooltip.Attrs.backgroundColor, color, NOT_NULL_VALUE);
	}
	/**
	 * Sets the background color or gradient for the tooltip. Defaults to "rgba(255, 255, 255, 0.85)".
	 * @param color String
	 */
	public void setBackgroundColor(String color) {
		setBackgroundColor(new Color(color));
	}
	/**
	 * Sets the background color or gradient for the tooltip. Defaults to "rgba(255, 255, 255, 0.85)".
	 * @param color LinearGradient
	 */
	public void setBackgroundColor(LinearGradient color) {
		setBackgroundColor(new Color(color));
	}
	/**
	 * Sets the background color or gradient for the tooltip. Defaults to "rgba(255, 255, 255, 0.85)".
	 * @param color RadialGradient
	 */
	public void setBackgroundColor(RadialGradient color) {
		setBackgroundColor(new Color(color));
	}
	/**
	 * Returns the border color of the tooltip.
	 * Defaults to "auto".
	 * @return Color
	 */
	public Color getBorderColor() {
		if (!containsKey(Tooltip.Attrs.borderColor))
			setBorderColor("auto");
		return (Color) getAttr(Tooltip.Attrs.borderColor);
	}
	/**
	 * Sets the border color of the tooltip.
	 * Defaults to "auto".
	 * @param color Color
	 */
	public void setBorderColor(Color color) {
		setAttr(Tooltip.Attrs.borderColor, color, NOT_NULL_VALUE);
	}
	/**
	 * Sets the border color of the tooltip.
	 * Defaults to "auto".
	 * @param color String
	 */
	public void setBorderColor(String color) {
		setBorderColor(new Color(color));
	}
	/**
	 * Sets the border color of the tooltip.
	 * Defaults to "auto".
	 * @param color LinearGradient
	 */
	public void setBorderColor(LinearGradient color) {
		setBorderColor(new Color(color));
	}
	/**
	 * Sets the border color of the tooltip.
	 * Defaults to "auto".
	 * @param color RadialGradient
	 */
	public void setBorderColor(RadialGradient color) {
		setBorderColor(new Color(color));
	}
	/**
	 * Returns the radius of the tooltip border. Defaults to 3.
	 * @return Number
	 */
	public Number getBorderRadius() {
		return getAttr(Tooltip.Attrs.borderRadius, 3).asNumber();
	}
	/**
	 * Sets the radius of the tooltip border. Defaults to 3.
	 * @param borderRadius Number
	 */
	public void setBorderRadius(Number borderRadius) {
		setAttr(Tooltip.Attrs.borderRadius, borderRadius, 3);
	}
	/**
	 * Returns the pixel width of the tooltip border. Defaults to 1.
	 * @return Number
	 */
	public Number getBorderWidth() {
		return getAttr(Tooltip.Attrs.borderWidth, 1).asNumber();
	}
	/**
	 * Sets the pixel width of the tooltip border. Defaults to 1.
	 * @param borderWidth Number
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Tooltip.Attrs.borderWidth, borderWidth, 1);
	}
	/**
	 * Returns crosshairs of the tooltip.
	 * Defaults to null.
	 * @return Object
	 */
	public Object getCrosshairs() {
		return getAttr(Tooltip.Attrs.crosshairs, null).asValue();
	}
	/**
	 * Sets crosshairs of the tooltip.
	 * Defaults to null.
	 * @param crosshairs Boolean
	 */
	public void setCrosshairs(Boolean crosshairs) {
		setAttr(Tooltip.Attrs.crosshairs, crosshairs);
	}

	/**
	 * Sets crosshairs of the tooltip.
	 * Defaults to null.
	 * @param crosshairs List
	 */
	public <T> void setCrosshairs(List<T> crosshairs) {
		setAttr(Tooltip.Attrs.crosshairs, crosshairs);
	}

	/**
	 * Returns the configuration of DateTimeLabelFormats
	 * @return DateTimeLabelFormats
	 */
	public DateTimeLabelFormats getDateTimeLabelFormats() {
		DateTimeLabelFormats dateTimeLabelFormats = (DateTimeLabelFormats) getAttr(Tooltip.Attrs.dateTimeLabelFormats);
		if (dateTimeLabelFormats == null) {
			dateTimeLabelFormats = new DateTimeLabelFormats();
			setDateTimeLabelFormats(dateTimeLabelFormats);
		}
		return dateTimeLabelFormats;
	}
	/**
	 * Sets the configuration of DateTimeLabelFormats
	 * @param dateTimeLabelFormats DateTimeLabelFormats
	 */
	public void setDateTimeLabelFormats(DateTimeLabelFormats dateTimeLabelFormats) {
		setAttr(Tooltip.Attrs.dateTimeLabelFormats, dateTimeLabelFormats);
	}

	/**
	 * Returns whether the tooltip is enabled. Defaults to true.
	 * @return boolean
	 */
	public boolean isEnabled() {
		return getAttr(Tooltip.Attrs.enabled, true).asBoolean();
	}
	/**
	 * Sets whether the tooltip is enabled. Defaults to true.
	 * @param enabled boolean
	 */
	public void setEnabled(boolean enabled) {
		setAttr(Tooltip.Attrs.enabled, enabled);
	}
	/**
	 * Returns whether a floating tooltip should be updated on mouse move.
	 * Typically this is set to true for column type charts.
	 * Defaults to false.
	 * @return boolean
	 */
	public boolean isFollowPointer() {
		return getAttr(Tooltip.Attrs.followPointer, false).asBoolean();
	}
	/**
	 * Sets whether a floating tooltip should be updated on mouse move.
	 * Typically this is set to true for column type charts.
	 * Defaults to false.
	 * @param followPointer boolean
	 */
	public void setFollowPointer(boolean followPointer) {
		setAttr(Tooltip.Attrs.followPointer, followPointer);
	}
	/**
	 * Returns whether the tooltip should follow finger touch move. If false, the tooltip will always be at the 
	 * last touched location. Defaults to false. 
	 * @return boolean
	 */
	public boolean isFollowTouchMove() {
		return getAttr(Tooltip.Attrs.followTouchMove, false).asBoolean();
	}
	/**
	 * Sets whether the tooltip should follow finger touch move. If false, the tooltip will always be at the 
	 * last touched location. Defaults to false. 
	 * @param followTouchMove boolean
	 */
	public void setFollowTouchMove(boolean followTouchMove) {
		setAttr(Tooltip.Attrs.followTouchMove, followTouchMove);
	}
	/**
	 * Returns format of the footer label for the tooltip.
	 * @return String
	 */
	public String getFooterFormat() {
		return getAttr(Tooltip.Attrs.footerFormat, null).asString();
	}
	/**
	 * Sets format of the footer label for the tooltip.
	 * @param footerFormat String
	 */
	public void setFooterFormat(String footerFormat) {
		setAttr(Tooltip.Attrs.footerFormat, footerFormat);
	}
	/**
	 * Returns format of the label for the tooltip. This option
	 * is a shortcut for full control of the tooltip texts. The format is a simple HTML snippet with
	 * basic replacement. Defaults to null.
	 * @return String
	 */
	public String getFormat() {
		return getAttr(Tooltip.Attrs.format, null).asString();
	}
	/**
	 * Sets format of the label for the tooltip. This option
	 * is a shortcut for full control of the tooltip texts. The format is a simple HTML snippet with
	 * basic replacement. Defaults to null.
	 * @param format String
	 */
	public void setFormat(String format) {
		setAttr(Tooltip.Attrs.format, format);
	}
	/**
	 * Returns format of the headline label for the tooltip.
	 * <p>Default value:
	 * <pre><code>&lt;span style="font-size: 10px"&gt;{point.key}&lt;/span&gt;&lt;br/&gt;</code></pre>
	 * @return String
	 */
	public String getHeaderFormat() {
		return getAttr(Tooltip.Attrs.headerFormat, "<span style=\"font-size: 10px\">{point.key}</span><br/>").asString();
	}
	/**
	 * Sets format of the headline label for the tooltip.
	 * <p>Default value:
	 * <pre><code>&lt;span style="font-size: 10px"&gt;{point.key}&lt;/span&gt;&lt;br/&gt;</code></pre>
	 * @param headerFormat String
	 */
	public void setHeaderFormat(String headerFormat) {
		setAttr(Tooltip.Attrs.headerFormat, headerFormat, "<span style=\"font-size: 10px\">{point.key}</span><br/>");
	}
	/**
	 * Returns the number of milliseconds to wait to hide the tooltip.
	 * Defaults to 500.
	 * @return Number
	 */
	public Number getHideDelay() {
		return getAttr(Tooltip.Attrs.hideDelay, 500).asNumber();
	}
	/**
	 * Sets the number of milliseconds to wait to hide the tooltip.
	 * Defaults to 500.
	 * @param hideDelay Number
	 */
	public void setHideDelay(Number hideDelay) {
		setAttr(Tooltip.Attrs.hideDelay, hideDelay, 500);
	}
	/**
	 * Returns format of the label's point section for the tooltip.
	 * <p>Default value:
	 * <pre><code>&lt;span style="color:{series.color}"&gt;{series.name}&lt;/span&gt;: &lt;b&gt;{point.y}&lt;/b&gt;&lt;br/&gt;</code></pre>
	 * @return String
	 */
	public String getPointFormat() {
		return getAttr(Tooltip.Attrs.pointFormat, "<span style=\"color:{series.color}\">{series.name}</span>: <b>{point.y}</b><br/>").asString();
	}
	/**
	 * Sets format of the label's point section for the tooltip.
	 * <p>Default value:
	 * <pre><code>&lt;span style="color:{series.color}"&gt;{series.name}&lt;/span&gt;: &lt;b&gt;{point.y}&lt;/b&gt;&lt;br/&gt;</code></pre>
	 * @param pointFormat String
	 */
	public void setPointFormat(String pointFormat) {
		setAttr(Tooltip.Attrs.pointFormat, pointFormat, "<span style=\"color:{series.color}\">{series.name}</span>: <b>{point.y}</b><br/>");
	}

	/**
	 * Returns whether to apply a drop shadow to the tooltip. Defaults to true.
	 * @return boolean
	 */
	public boolean isShadow() {
		return getAttr(Tooltip.Attrs.shadow, true).asBoolean();
	}
	/**
	 * Sets whether to apply a drop shadow to the tooltip. Defaults to true.
	 * @param shadow boolean
	 */
	public void setShadow(boolean shadow) {
		setAttr(Tooltip.Attrs.shadow, shadow);
	}
	/**
	 * Returns whether to use a single shared tooltip for all series. This lets you show or hide all
	 * tooltips over the same x value at the same time, and lay the tooltips out in columns instead of
	 * layering them.
	 * Defaults to false.
	 * @return boolean
	 */
	public boolean isShared() {
		return getAttr(Tooltip.Attrs.shared, false).asBoolean();
	}
	/**
	 * Sets whether to use a single shared tooltip for all series. This lets you show or hide all
	 * tooltips over the same x value at the same time, and lay the tooltips out in columns instead of
	 * layering them.
	 * Defaults to false.
	 * @param shared boolean
	 */
	public void setShared(boolean shared) {
		setAttr(Tooltip.Attrs.shared, shared);
	}
	/**
	 * Returns snap of the tooltip.
	 * Defaults to null.
	 * @return Number
	 */
	public Number getSnap() {
		return getAttr(Tooltip.Attrs.snap, null).asNumber();
	}
	/**
	 * Sets snap of the tooltip.
	 * Defaults to null.
	 * @param snap Number
	 */
	public void setSnap(Number snap) {
		setAttr(Tooltip.Attrs.snap, snap);
	}
	/**
	 * Returns CSS styles for the tooltip. The tooltip can also be styled through the CSS class
	 * .highcharts-tooltip.
	 * <p>Default value:
	 * <pre><code>{
	 *		color: '#333333',
	 *		fontSize: '12px',
	 *		padding: '8px'
	 *	}</code></pre>
	 * @return Map
	 */
	public <K,V> Map<K,V> getStyle() {
		if (!containsKey(Tooltip.Attrs.style)) {
			setStyle("color: #333333; fontSize: 12px; padding: 8px;");
		}
		return Generics.cast(getAttr(Tooltip.Attrs.style));
	}
	/**
	 * Sets CSS styles for the tooltip. The tooltip can also be styled through the CSS class
	 * .highcharts-tooltip.
	 * @param style String
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}
	/**
	 * Sets CSS styles for the tooltip. The tooltip can also be
	 * styled through the CSS class .highcharts-tooltip.
	 * <p></p>
	 * Default value:
	 * <pre><code>{
	 * 		color: '#333333',
	 * 		fontSize: '12px',
	 * 		padding: '8px'
	 *	}</code></pre>
	 * @param style Map
	 */
	public <K,V> void setStyle(Map<K, V> style) {
		setAttr(Tooltip.Attrs.style, style, NOT_NULL_VALUE);
	}
	/**
	 * Returns whether to use HTML to render the tooltip text. When set to false, text is rendered in
	 * SVG, which allows more styled texts, but does not support HTML.
	 * Defaults to false.
	 * @return boolean
	 */
	public boolean isUseHTML() {
		return getAttr(Tooltip.Attrs.useHTML, false).asBoolean();
	}
	/**
	 * Sets whether to use HTML to render the tooltip text. When set to false, text is rendered in
	 * SVG, which allows more styled texts, but does not support HTML.
	 * Defaults to false.
	 * @param useHTML boolean
	 */
	public void setUseHTML(boolean useHTML) {
		setAttr(Tooltip.Attrs.useHTML, useHTML);
	}
	/**
	 * Returns number of decimals for tooltip.
	 * Defaults to null.
	 * @return Number
	 */
	public Number getValueDecimals() {
		return getAttr(Tooltip.Attrs.valueDecimals, null).asNumber();
	}
	/**
	 * Sets number of decimals for tooltip.
	 * Defaults to null.
	 * @param valueDecimals Number
	 */
	public void setValueDecimals(Number valueDecimals) {
		setAttr(Tooltip.Attrs.valueDecimals, valueDecimals);
	}
	/**
	 * The prefix that will be used if the y value of the tooltip is displayed.
	 * @return String
	 */
	public String getValuePrefix() {
		return getAttr(Tooltip.Attrs.valuePrefix, null).asString();
	}
	/**
	 * The prefix that will be used if the y value of the tooltip is displayed.
	 * @param valuePrefix String
	 */
	public void setValuePrefix(String valuePrefix) {
		setAttr(Tooltip.Attrs.valuePrefix, valuePrefix);
	}
	/**
	 * The suffix that will be used if the y value of the tooltip is displayed.
	 * @return String
	 */
	public String getValueSuffix() {
		return getAttr(Tooltip.Attrs.valueSuffix, null).asString();
	}
	/**
	 * The suffix that will be used if the y value of the tooltip is displayed.
	 * @param valueSuffix String
	 */
	public void setValueSuffix(String valueSuffix) {
		setAttr(Tooltip.Attrs.valueSuffix, valueSuffix);
	}
	/**
	 * Returns the dateTimeLabelFormat to use for the X value of the tooltip. This is used only in
	 * case of a datetime X axis. By default, the best matching time unit from the dateTimeLabelFormats
	 * of the x axis is used. Available string format options are "millisecond", "second", "minute",
	 * "hour", "day", "week", "month" and year. The easiest thing is to set the string to one of these
	 * options, which automatically derives the format from the dateFormat of the X axis.
	 * Defaults to Null.
	 * @return String
	 */
	public String getXDateFormat() {
		return getAttr(Tooltip.Attrs.xDateFormat, null).asString();
	}
	/**
	 * Sets the dateTimeLabelFormat to use for the X value of the tooltip. This is used only in
	 * case of a datetime X axis. By default, the best matching time unit from the dateTimeLabelFormats
	 * of the x axis is used. Available string format options are "millisecond", "second", "minute",
	 * "hour", "day", "week", "month" and year. The easiest thing is to set the string to one of these
	 * options, which automatically derives the format from the dateFormat of the X axis.
	 * Defaults to Null.
	 * @param xDateFormat String
	 */
	public void setXDateFormat(String xDateFormat) {
		setAttr(Tooltip.Attrs.xDateFormat, xDateFormat);
	}

}
