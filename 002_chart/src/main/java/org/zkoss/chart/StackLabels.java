package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The labels showing the total value of each stack of a stacked chart, on a y axis.
 */
public class StackLabels extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		enabled
	}

	/**
	 * Whether the stack total labels are shown. Defaults to false.
	 */
	public boolean isEnabled() {
		return getAttr(Attrs.enabled, false).asBoolean();
	}

	/**
	 * @see #isEnabled()
	 */
	public void setEnabled(boolean enabled) {
		setAttr(Attrs.enabled, enabled);
	}
}
