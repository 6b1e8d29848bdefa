/*
 * Holds the reset-zoom button's placement, its reference frame and a theme map as options.
 */
package org.zkoss.chart;

import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.lang.Generics;

/**
 * Options for the button that appears after a selection zoom, allowing the user to
 * reset zoom.
 */
public class ResetZoomButton extends Optionable {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		position, relativeTo, theme
	}

	public Position getPosition() {
		return (Position) getAttr(Attrs.position, null).asValue();
	}

	public void setPosition(Position position) {
		setAttr(Attrs.position, position);
	}

	public String getRelativeTo() {
		// Reads fall back to "plot" when nothing is set.
		return getAttr(Attrs.relativeTo, "plot").asString();
	}

	public void setRelativeTo(String relativeTo) {
		// Only "plot" or "chart" pass this check; anything else, including null, throws
		// IllegalArgumentException before anything is stored.
		if (!"plot".equals(relativeTo) && !"chart".equals(relativeTo))
			throw new IllegalArgumentException("Unsupported value: [" + relativeTo + "]");
		// The "plot" default passed here matches the getter's fallback.
		setAttr(Attrs.relativeTo, relativeTo, "plot");
	}

	/**
	 * @see #setTheme(Map)
	 */
	public <K, V> Map<K, V> getTheme() {
		return Generics.cast(getAttr(Attrs.theme, null).asValue());
	}

	/**
	 * Sets attributes that shall be applied for the reset zoom button.
	 * @see #getTheme()
	 */
	public <K, V> void setTheme(Map<K, V> theme) {
		setAttr(Attrs.theme, theme);
	}
}
