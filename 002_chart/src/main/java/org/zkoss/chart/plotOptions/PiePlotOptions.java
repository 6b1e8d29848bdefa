package org.zkoss.chart.plotOptions;

import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.lang.Generics;

/**
 * Plot options for pie series (a donut when an inner size is set).
 */
public class PiePlotOptions extends SeriesPlotOptions {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		center, dataLabels, innerSize, size
	}

	/**
	 * The center of the pie in the plot area, x and y as pixels or percentages; null when unset
	 * (centred).
	 */
	public <T> List<T> getCenter() {
		return Generics.cast(getAttr(Attrs.center, null).asValue());
	}

	/**
	 * Sets the center, e.g. {@code setCenter("50%", "50%")}.
	 * @see #getCenter()
	 */
	public void setCenter(Object... center) {
		setAttr(Attrs.center, Arrays.asList(center));
	}

	/**
	 * The data label settings, a {@link PieDataLabels} created on the first call.
	 */
	@Override
	public DataLabels getDataLabels() {
		DataLabels dataLabels = (DataLabels) getAttr(Attrs.dataLabels);
		if (dataLabels == null) {
			dataLabels = new PieDataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}

	/**
	 * The size of the hole of a donut, in pixels or as a percentage of the pie size, e.g. "50%";
	 * null when unset (no hole).
	 */
	public String getInnerSize() {
		return getAttr(Attrs.innerSize, null).asString();
	}

	/**
	 * @see #getInnerSize()
	 */
	public void setInnerSize(String innerSize) {
		setAttr(Attrs.innerSize, innerSize);
	}

	/**
	 * The diameter of the pie, in pixels or as a percentage of the plot area, e.g. "70%"; null when
	 * unset (fitted to the plot area).
	 */
	public String getSize() {
		return getAttr(Attrs.size, null).asString();
	}

	/**
	 * @see #getSize()
	 */
	public void setSize(String size) {
		setAttr(Attrs.size, size);
	}
}
