package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The date formats (PHP strftime style, e.g. "%H:%M") used for each time unit on a datetime axis
 * or in a tooltip. An unset unit keeps the default of where the formats are used.
 */
public class DateTimeLabelFormats extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		hour, minute
	}

	/**
	 * Returns the format for the hour unit, or null when unset.
	 */
	public String getHour() {
		return getAttr(Attrs.hour, null).asString();
	}

	/**
	 * @see #getHour()
	 */
	public void setHour(String hour) {
		setAttr(Attrs.hour, hour);
	}

	/**
	 * Returns the format for the minute unit, or null when unset.
	 */
	public String getMinute() {
		return getAttr(Attrs.minute, null).asString();
	}

	/**
	 * @see #getMinute()
	 */
	public void setMinute(String minute) {
		setAttr(Attrs.minute, minute);
	}
}
