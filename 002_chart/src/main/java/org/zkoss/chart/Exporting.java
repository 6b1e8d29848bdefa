package org.zkoss.chart;

import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.OptionsMap;
import org.zkoss.lang.Generics;

/**
 * The exporting options: the context button with its menu, and the chart options used only for
 * the exported image.
 */
public class Exporting extends Optionable {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		buttons, chartOptions, enabled
	}

	/**
	 * Sets the context button (exporting.buttons.contextButton); its menu keeps the default export
	 * items.
	 */
	public void setButtons(ExportingButton contextButton) {
		setAttr(Attrs.buttons, new OptionsMap<String, Object>("contextButton", contextButton));
	}

	/**
	 * Returns the chart options merged into the chart for export only (the map set, not a copy),
	 * or null when unset.
	 */
	public <K, V> Map<K, V> getChartOptions() {
		return Generics.cast(getAttr(Attrs.chartOptions));
	}

	/**
	 * Sets the chart options merged into the chart for export only, e.g. {"title": {"text": "T"}}.
	 */
	public <K, V> void setChartOptions(Map<K, V> chartOptions) {
		setAttr(Attrs.chartOptions, chartOptions);
	}

	/**
	 * Whether the exporting buttons are shown. Defaults to true.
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
}
