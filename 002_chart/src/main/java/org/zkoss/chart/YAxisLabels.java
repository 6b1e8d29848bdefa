/*
 * Y-axis label options that override the inherited x and y offset getters and setters with
 * defaults of -8 and 3.
 */
package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

public class YAxisLabels extends AxisLabels {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		x, y
	}
	
	@Override
	public Number getX() {
		// With no x stored, reads fall back to -8.
		return getAttr(Attrs.x, -8).asNumber();
	}
	@Override
	public void setX(Number x) {
		setAttr(Attrs.x, x, -8);
	}
	@Override
	public Number getY() {
		return getAttr(Attrs.y, 3).asNumber();
	}
	@Override
	public void setY(Number y) {
		setAttr(Attrs.y, y, 3);
	}
}
