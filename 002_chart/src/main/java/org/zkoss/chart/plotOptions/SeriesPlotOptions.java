package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.Marker;
import org.zkoss.chart.Optionable;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * Plot options shared by all series types (plotOptions.series, and the base of the options of
 * each type). Values that are set are always rendered, since the defaults differ between types;
 * the getters report the defaults of line series.
 */
public class SeriesPlotOptions extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		allowPointSelect, borderWidth, cropThreshold, cursor, dashStyle, dataLabels, lineWidth,
		marker, negativeColor, shadow, showInLegend, stacking
	}

	/**
	 * Whether a click on a point selects it. Defaults to false.
	 */
	public boolean isAllowPointSelect() {
		return getAttr(Attrs.allowPointSelect, false).asBoolean();
	}

	/**
	 * @see #isAllowPointSelect()
	 */
	public void setAllowPointSelect(boolean allowPointSelect) {
		setAttr(Attrs.allowPointSelect, allowPointSelect);
	}

	/**
	 * The pixel width of the border around each point shape (columns, slices). Defaults to 0.
	 */
	public Number getBorderWidth() {
		return getAttr(Attrs.borderWidth, 0).asNumber();
	}

	/**
	 * @see #getBorderWidth()
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Attrs.borderWidth, borderWidth);
	}

	/**
	 * When a series has more points than this, the points outside the visible axis range are
	 * dropped before drawing. Defaults to 300.
	 */
	public Number getCropThreshold() {
		return getAttr(Attrs.cropThreshold, 300).asNumber();
	}

	/**
	 * @see #getCropThreshold()
	 */
	public void setCropThreshold(Number cropThreshold) {
		setAttr(Attrs.cropThreshold, cropThreshold);
	}

	/**
	 * The CSS cursor over the series, e.g. "pointer"; null when unset.
	 */
	public String getCursor() {
		return getAttr(Attrs.cursor, null).asString();
	}

	/**
	 * @see #getCursor()
	 */
	public void setCursor(String cursor) {
		setAttr(Attrs.cursor, cursor);
	}

	/**
	 * The dash style of the graph line, e.g. "Solid", "Dash", "Dot". Defaults to "Solid".
	 */
	public String getDashStyle() {
		return getAttr(Attrs.dashStyle, "Solid").asString();
	}

	/**
	 * @see #getDashStyle()
	 */
	public void setDashStyle(String dashStyle) {
		setAttr(Attrs.dashStyle, dashStyle);
	}

	/**
	 * The data label settings, created on the first call.
	 */
	public DataLabels getDataLabels() {
		DataLabels dataLabels = (DataLabels) getAttr(Attrs.dataLabels);
		if (dataLabels == null) {
			dataLabels = new DataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}

	/**
	 * @see #getDataLabels()
	 */
	public void setDataLabels(DataLabels dataLabels) {
		setAttr(Attrs.dataLabels, dataLabels);
	}

	/**
	 * The pixel width of the graph line. Defaults to 2.
	 */
	public Number getLineWidth() {
		return getAttr(Attrs.lineWidth, 2).asNumber();
	}

	/**
	 * @see #getLineWidth()
	 */
	public void setLineWidth(Number lineWidth) {
		setAttr(Attrs.lineWidth, lineWidth);
	}

	/**
	 * The point marker settings, created on the first call.
	 */
	public Marker getMarker() {
		return (Marker) getAttr(Attrs.marker, Marker.class).asValue();
	}

	/**
	 * The colour of the part of the series below the threshold; null when unset.
	 */
	public Color getNegativeColor() {
		return (Color) getAttr(Attrs.negativeColor, null).asValue();
	}

	/**
	 * @see #getNegativeColor()
	 */
	public void setNegativeColor(Color negativeColor) {
		setAttr(Attrs.negativeColor, negativeColor);
	}

	/**
	 * @see #getNegativeColor()
	 */
	public void setNegativeColor(String negativeColor) {
		setNegativeColor(new Color(negativeColor));
	}

	/**
	 * @see #getNegativeColor()
	 */
	public void setNegativeColor(LinearGradient negativeColor) {
		setNegativeColor(new Color(negativeColor));
	}

	/**
	 * @see #getNegativeColor()
	 */
	public void setNegativeColor(RadialGradient negativeColor) {
		setNegativeColor(new Color(negativeColor));
	}

	/**
	 * Whether the graph line has a drop shadow. Defaults to false.
	 */
	public boolean isShadow() {
		return getAttr(Attrs.shadow, false).asBoolean();
	}

	/**
	 * @see #isShadow()
	 */
	public void setShadow(boolean shadow) {
		setAttr(Attrs.shadow, shadow);
	}

	/**
	 * Whether the series (for pies: each point) is shown in the legend. Defaults to true.
	 */
	public boolean isShowInLegend() {
		return getAttr(Attrs.showInLegend, true).asBoolean();
	}

	/**
	 * @see #isShowInLegend()
	 */
	public void setShowInLegend(boolean showInLegend) {
		setAttr(Attrs.showInLegend, showInLegend);
	}

	/**
	 * How values are stacked: null (not stacked), "normal" or "percent".
	 */
	public String getStacking() {
		return getAttr(Attrs.stacking, null).asString();
	}

	/**
	 * @see #getStacking()
	 */
	public void setStacking(String stacking) {
		if (stacking != null && !"normal".equals(stacking) && !"percent".equals(stacking))
			throw new IllegalArgumentException("Unsupported stacking: [" + stacking + "]");
		setAttr(Attrs.stacking, stacking);
	}
}
