/*
 * Waterfall series options layered on the column options, each stored in the inherited attribute
 * map under a private enum key. The color getters write a default on first read, so reading can
 * add an entry. Every String and gradient color overload wraps its argument in a Color and
 * delegates to the Color setter, so one method per attribute does the actual store.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;

public class WaterfallPlotOptions extends ColumnPlotOptions {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		borderColor, dashStyle, lineColor, upColor;

	}

	@Override
	public Color getBorderColor() {
		// A first read stores "#333333", so later reads and serialization see it as an explicitly
		// set value.
		if (!containsKey(Attrs.borderColor))
			setBorderColor("#333333");
		return (Color) getAttr(Attrs.borderColor);
	}
	
	@Override
	public void setBorderColor(Color color) {
		setAttr(Attrs.borderColor, color, NOT_NULL_VALUE);
	}
	
	@Override
	public void setBorderColor(String color) {
		setBorderColor(new Color(color));
	}

	@Override
	public void setBorderColor(LinearGradient color) {
		setBorderColor(new Color(color));
	}

	@Override
	public void setBorderColor(RadialGradient color) {
		setBorderColor(new Color(color));
	}

	@Override
	public String getDashStyle() {
		return getAttr(Attrs.dashStyle, "Dot").asString();
	}
	
	@Override
	public void setDashStyle(String dashStyle) {
		// The value is matched case-insensitively against eleven accepted styles; null matches
		// none and is rejected too.
		if (
				!"Solid".equalsIgnoreCase(dashStyle)
				&&
				!"ShortDash".equalsIgnoreCase(dashStyle)
				&&
				!"ShortDot".equalsIgnoreCase(dashStyle)
				&&
				!"ShortDashDot".equalsIgnoreCase(dashStyle)
				&&
				!"ShortDashDotDot".equalsIgnoreCase(dashStyle)
				&&
				!"Dot".equalsIgnoreCase(dashStyle)
				&&
				!"Dash".equalsIgnoreCase(dashStyle)
				&&
				!"LongDash".equalsIgnoreCase(dashStyle)
				&&
				!"DashDot".equalsIgnoreCase(dashStyle)
				&&
				!"LongDashDot".equalsIgnoreCase(dashStyle)
				&&
				!"LongDashDotDot".equalsIgnoreCase(dashStyle)) {
			throw new IllegalArgumentException("Unsupported style: ["+dashStyle+"]");
		}
		// The string is kept as the caller wrote it, so "dot" stays lowercase; "Dot" is the same
		// fallback that getDashStyle reads with.
		setAttr(Attrs.dashStyle, dashStyle, "Dot");
	}
	
	public Color getLineColor() {
		// Same lazy default as the border color: the first read writes "#333333".
		if (!containsKey(Attrs.lineColor))
			setLineColor("#333333");
		return (Color) getAttr(Attrs.lineColor);
	}
	
	public void setLineColor(Color color) {
		setAttr(Attrs.lineColor, color, NOT_NULL_VALUE);
	}
	
	public void setLineColor(String color) {
		setLineColor(new Color(color));
	}

	public void setLineColor(LinearGradient color) {
		setLineColor(new Color(color));
	}

	public void setLineColor(RadialGradient color) {
		setLineColor(new Color(color));
	}
	
	public Color getUpColor() {
		// With no up color set, a Color built from a null string is stored before the read.
		if (!containsKey(Attrs.upColor))
			setUpColor((String) null);
		return (Color) getAttr(Attrs.upColor);
	}
	
	public void setUpColor(Color color) {
		setAttr(Attrs.upColor, color, NOT_NULL_VALUE);
	}
	
	public void setUpColor(String color) {
		setUpColor(new Color(color));
	}

	public void setUpColor(LinearGradient color) {
		setUpColor(new Color(color));
	}

	public void setUpColor(RadialGradient color) {
		setUpColor(new Color(color));
	}
}
