package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.options3D.Options3D;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

public class Chart extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		alignTicks, animation, backgroundColor, borderColor, borderRadius, borderWidth, height, ignoreHiddenSeries, inverted, margin, marginBottom, marginLeft, marginRight, marginTop, options3d,

		pinchType, plotBackgroundColor, plotBackgroundImage, plotBorderColor, plotBorderWidth, plotShadow, polar, reflow, resetZoomButton, selectionMarkerFill, shadow,

		showAxes, spacing, spacingBottom, spacingLeft, spacingRight, spacingTop, style,


		type, width, zoomType, enableZoomSelection;
	}

	/**
	 * whether to align the data points of the axes in order to straighten them
	 * whenever possible.
	 * 
	 */
	public boolean isAlignTicks() {
		return getAttr(Attrs.alignTicks, true).asBoolean();
	}

	/**
	 * whether to align the data points of the axes in order to straighten them
	 * whenever possible.
	 * 
	 * @param alignTicks
	 */
	public void setAlignTicks(boolean alignTicks) {
		setAttr(Attrs.alignTicks, alignTicks);
	}

	/**
	 * The optional settings for charts animation to be displayed on all charts
	 * by the first render.
	 * 
	 * 
	 */
	public Animation getAnimation() {
		if (containsKey(Attrs.animation)) {
			return (Animation) getAttr(Attrs.animation);
		}
		return (Animation) getAttr(Attrs.animation, Animation.class).asValue();
	}

	/**
	 * 
	 * @return if animation is set.
	 */
	public boolean isAnimation() {
		return getAnimation() != Animation.NONE;
	}

	/**
	 * Enable Animation with default setting, or to turn animation completely
	 * off.
	 * 
	 * @param animation
	 *            pass in true to enable animation with default settings;pass in
	 *            false to turn off animation completely.
	 */
	public void setAnimation(boolean animation) {
		setAnimation(animation ? new Animation() : Animation.NONE);
	}

	/**
	 * The optional settings for charts animation to be displayed on all charts
	 * by the first render.
	 * 
	 * @param animation
	 *            <code>null</code> turns animation off
	 */
	public void setAnimation(Animation animation) {
		setAttr(Attrs.animation, animation == null ? Animation.NONE : animation);
	}

	/**
	 * The "style" option for the background color.
	 * 
	 * @return a Color value storing the background color.
	 */
	public Color getBackgroundColor() {
		if (!containsKey(Attrs.backgroundColor)) {
			setBackgroundColor("#FFFFFF");
		}
		return (Color) getAttr(Attrs.backgroundColor);
	}
	
	/**
	 * The "style" option for the background color.
	 */
	public void setBackgroundColor(Color color) {
		setAttr(Attrs.backgroundColor, color, NOT_NULL_VALUE);
	}

	/**
	 * The "style" option for the background color.
	 * @param color
	 *            a 'CSS Value Definition" string. (Like RGBA / Hex / color name ...)
	 */
	public void setBackgroundColor(String color) {
		setBackgroundColor(new Color(color));
	}

	/**
	 * The "style" option for the background color.
	 */
	public void setBackgroundColor(LinearGradient color)
	{
		setBackgroundColor(new Color(color));
	}

	/**
	 * The "style" option for the background color.
	 */
	public void setBackgroundColor(RadialGradient color)
	{
		setBackgroundColor(new Color(color));
	}

	/**
	 * The "style" option of the chart border color.
	 * @return a Color value storing the border color.
	 */
	public Color getBorderColor() {
		if (!containsKey(Attrs.borderColor)) {
			setBorderColor("#4572A7");
		}
		return (Color) getAttr(Attrs.borderColor);
	}

	/**
	 * The "style" option of the chart border color. 
	 */
	public void setBorderColor(Color color) {
		setAttr(Attrs.borderColor, color, NOT_NULL_VALUE);
	}

	/**
	 * The "style" option of the chart border color. 
	 * @param color a 'CSS Value Definition" string. (Like RGBA / Hex / color name ...)
	 */
	public void setBorderColor(String color) {
		setBorderColor(new Color(color));
	}

	public void setBorderColor(LinearGradient color)
	{
		setBorderColor(new Color(color));
	}

	public void setBorderColor(RadialGradient color)
	{
		setBorderColor(new Color(color));
	}

	/**
	 * The "style" option of the chart border corner radius.
	 */
	public Number getBorderRadius() {
		return getAttr(Attrs.borderRadius, 5).asNumber();
	}

	/**
	 * @see #getBorderRadius
	 * @param borderRadius
	 */
	public void setBorderRadius(Number borderRadius) {
		setAttr(Attrs.borderRadius, borderRadius, 5);
	}

	/**
	 * The "style" option of the pixel width of the border around the entire
	 * chart.
	 */
	public Number getBorderWidth() {
		return getAttr(Attrs.borderWidth, 0).asNumber();
	}

	/**
	 * @see #getBorderWidth
	 * @param borderWidth
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Attrs.borderWidth, borderWidth, 0);
	}

	/**
	 * The overall height of the chart; by default the chart height is computed
	 * from the height of its container.
	 * 
	 * @return A pixel value representing the height the chart should
	 *         occupy, or return null to indicate that the height will be
	 *         determined automatically by the height of its container.
	 */
	public Number getHeight() {
		return getAttr(Attrs.height, null).asNumber();
	}

	/**
	 * @see #getHeight
	 * @param height height in pixel to set for the chart. 
	 */
	public void setHeight(Number height) {
		setAttr(Attrs.height, height);
	}

	/**
	 * Whether to ignore hidden series in the axis calculation.
	 * 
	 */
	public boolean isIgnoreHiddenSeries() {
		return getAttr(Attrs.ignoreHiddenSeries, true).asBoolean();
	}
	
	/**
	 * Whether to ignore hidden series in the axis calculation.
	 * 
	 * @param ignoreHiddenSeries
	 */
	public void setIgnoreHiddenSeries(boolean ignoreHiddenSeries) {
		setAttr(Attrs.ignoreHiddenSeries, ignoreHiddenSeries);
	}

	/**
	 * Whether to invert the axes so that the x axis is vertical and y axis is
	 * horizontal.
	 * 
	 */
	public boolean isInverted() {
		return getAttr(Attrs.inverted, false).asBoolean();
	}

	/**
	 * Whether to invert the axes so that the x axis is vertical and y axis is
	 * horizontal.
	 * 
	 * @param inverted
	 */
	public void setInverted(boolean inverted) {
		setAttr(Attrs.inverted, inverted);
	}

	/**
	 * 
	 * @return the margin around the plot padding area, in pixels.
	 */
	public Number[] getMargin() {
		return getAttr(Attrs.margin, null).asNumberArray();
	}

	/**
	 * @see #getMargin
	 * @param margin
	 */
	public void setMargin(Number[] margin) {
		setAttr(Attrs.margin, margin );
	}

	/**
	 * @see #getMargin
	 */
	public void setMargin(Number margin) {
		setAttr(Attrs.margin, margin);
	}

	/**
	 * The margin around the plot area at the bottom, in pixels.<br>
	 * 
	 * marginTop, marginRight, marginBottom, marginLeft will override the margin
	 * of the specific area
	 * 
	 */
	public Number getMarginBottom() {
		return getAttr(Attrs.marginBottom, null).asNumber();
	}

	/**
	 * @see #getMarginBottom
	 * @param marginBottom
	 */
	public void setMarginBottom(Number marginBottom) {
		setAttr(Attrs.marginBottom, marginBottom);
	}

	/**
	 * The margin around the plot area at the left side, in pixels.<br>
	 * 
	 * marginTop, marginRight, marginBottom, marginLeft will override the margin
	 * of the specific area
	 * 
	 */
	public Number getMarginLeft() {
		return getAttr(Attrs.marginLeft, null).asNumber();
	}

	/**
	 * @see #getMarginLeft
	 * @param marginLeft
	 */
	public void setMarginLeft(Number marginLeft) {
		setAttr(Attrs.marginLeft, marginLeft);
	}

	
	/**
	 * The margin around the plot area at the right side, in pixels.<br>
	 * 
	 * marginTop, marginRight, marginBottom, marginLeft will override the margin
	 * of the specific area
	 * 
	 */
	public Number getMarginRight() {
		return getAttr(Attrs.marginRight, null).asNumber();
	}

	/**
	 * @see #getMarginRight
	 * @param marginRight
	 */
	public void setMarginRight(Number marginRight) {
		setAttr(Attrs.marginRight, marginRight);
	}

	/**
	 * The margin around the plot area at the top, in pixels.<br>
	 * 
	 * marginTop, marginRight, marginBottom, marginLeft will override the margin
	 * of the specific area
	 * 
	 */
	public Number getMarginTop() {
		return getAttr(Attrs.marginTop, null).asNumber();
	}

	/**
	 * @see #getMarginTop
	 * @param marginTop
	 */
	public void setMarginTop(Number marginTop) {
		setAttr(Attrs.marginTop, marginTop);
	}

	/**
	 * Enables the finer control of the 3D chart settings
	 * 
	 * @return 3D setting for the chart
	 */
	public Options3D getOptions3D() {
		Options3D options3d = (Options3D) getAttr(Attrs.options3d);
		if (options3d == null) {
			options3d = new Options3D();
			setOptions3D(options3d);
		}
		return options3d;
	}

	/**
	 * @see #getOptions3D
	 * @param options3D
	 */
	public void setOptions3D(Options3D options3D) {
		setAttr(Attrs.options3d, options3D);
	}

	/**
	 * Set the behaviour of pinch-zoom
	 * 
	 * @return <code>null</code> for User agent pinch-zoom detection<br>
	 *         "x" for x axis zooming only<br>
	 *         "y" for y axis zooming only<br>
	 *         "none" for only allowing fingers to zoom the chart
	 * @see #getZoomType
	 */
	public String getPinchType() {
		return getAttr(Attrs.pinchType, null).asString();
	}

	/**
	 * @see #getPinchType
	 */
	public void setPinchType(String pinchType) {
		setAttr(Attrs.pinchType, pinchType);
	}

	/**
	 * The background color for the plot area, or <code>null</code> if not set.
	 * 
	 */
	public Color getPlotBackgroundColor() {
		return (Color) getAttr(Attrs.plotBackgroundColor, null).asValue();
	}

	/**
	 * Pass in the background color for the plot area.
	 * 
	 * @param color
	 *            If you need more color mode, please use {@link Color},
	 *            {@link LinearGradient} or {@link RadialGradient}
	 */
	public void setPlotBackgroundColor(Color color) {
		setAttr(Attrs.plotBackgroundColor, color);
	}

	public void setPlotBackgroundColor(String color)
	{
		setPlotBackgroundColor(new Color(color));
	}

	public void setPlotBackgroundColor(LinearGradient color)
	{
		setPlotBackgroundColor(new Color(color));
	}

	public void setPlotBackgroundColor(RadialGradient color)
	{
		setPlotBackgroundColor(new Color(color));
	}

	/**
	 * The URL for an image to use as the plot background. To set an image as
	 * the background for the entire chart, set a CSS background image to the
	 * container element. Note that for the image to be applied to exported
	 * charts, its URL needs to be accessible by the export server.
	 * 
	 */
	public String getPlotBackgroundImage() {
		return getAttr(Attrs.plotBackgroundImage, null).asString();
	}

	/**
	 * The URL for an image to use as the plot background. To set an image as
	 * the background for the entire chart, set a CSS background image to the
	 * container element. Note that for the image to be applied to exported
	 * charts, its URL needs to be accessible by the export server.
	 * 
	 * @param plotBackgroundImage
	 */
	public void setPlotBackgroundImage(String plotBackgroundImage) {
		setAttr(Attrs.plotBackgroundImage, plotBackgroundImage);
	}

	/**
	 * 
	 * @return the color of the inner chart or plot area border.
	 */
	public Color getPlotBorderColor() {
		if (!containsKey(Attrs.plotBorderColor)) {
			setPlotBorderColor("#C0C0C0");
		}
		return (Color) getAttr(Attrs.plotBorderColor);
	}

	/**
	 * @see #getPlotBorderColor
	 * @param plotBorderColor
	 */
	public void setPlotBorderColor(Color plotBorderColor) {
		setAttr(Attrs.plotBorderColor, plotBorderColor, NOT_NULL_VALUE);
	}

	public void setPlotBorderColor(String plotBorderColor)
	{
		setPlotBorderColor(new Color(plotBorderColor));
	}

	/**
	 * @see #getPlotBorderColor
	 * @param plotBorderColor
	 */
	public void setPlotBorderColor(LinearGradient plotBorderColor)
	{
		setPlotBorderColor(new Color(plotBorderColor));
	}

	/**
	 * @see #getPlotBorderColor
	 * @param plotBorderColor
	 */
	public void setPlotBorderColor(RadialGradient plotBorderColor)
	{
		setPlotBorderColor(new Color(plotBorderColor));
	}

	/**
	 * 
	 * @return the pixel width of the plot area border.
	 */
	public Number getPlotBorderWidth() {
		return getAttr(Attrs.plotBorderWidth, 0).asNumber();
	}

	/**
	 * The pixel width of the plot area border.
	 * 
	 * @param plotBorderWidth
	 */
	public void setPlotBorderWidth(Number plotBorderWidth) {
		setAttr(Attrs.plotBorderWidth, plotBorderWidth, 0);
	}

	/**
	 * Whether to apply a drop shadow to the plot area
	 */
	public boolean isPlotShadow() {
		return getAttr(Attrs.plotShadow, false).asBoolean();
	}

	/**
	 * Set whether to apply a drop shadow to the plot area
	 * 
	 * @param plotShadow
	 */
	public void setPlotShadow(boolean plotShadow) {
		setAttr(Attrs.plotShadow, plotShadow);
	}

	/**
	 * When true, cartesian charts like line, spline, area and column are
	 * transformed into the polar coordinate system.
	 * 
	 * @return whether to transform the chart to a polar coordinate system
	 */
	public boolean isPolar() {
		return getAttr(Attrs.polar, false).asBoolean();
	}

	/**
	 * see {@link #isPolar()}
	 * 
	 * @param polar
	 */
	public void setPolar(boolean polar) {
		setAttr(Attrs.polar, polar);
	}
	
	/**
	 * Whether to reflow the chart when the chart container is resized.
	 */
	public boolean isReflow() {
		return getAttr(Attrs.reflow, true).asBoolean();
	}
	
	/**
	 * @see #isReflow()
	 */
	public void setReflow(boolean reflow)
	{
		setAttr(Attrs.reflow,reflow);
	}

	/**
	 * A option object for Reset zoom button
	 */
	public ResetZoomButton getResetZoomButton() {
		return (ResetZoomButton) getAttr(Attrs.resetZoomButton, null).asValue();
	}
	
	/**
	 * @see #getResetZoomButton
	 */
	public void setResetZoomButton(ResetZoomButton resetZoomButton)
	{
		setAttr(Attrs.resetZoomButton,resetZoomButton);
	}

	/**
	 * 
	 * @return the style option for the fill color of data point marker box in
	 *         zoomable chart
	 */
	public Color getSelectionMarkerFill() {
		if (!containsKey(Attrs.selectionMarkerFill)) {
			setSelectionMarkerFill("rgba(69,114,167,0.25)");
		}
		return (Color) getAttr(Attrs.selectionMarkerFill);
	}

	/**
	 * @see #getSelectionMarkerFill
	 */
	public void setSelectionMarkerFill(Color selectionMarkerFill) {
		setAttr(Attrs.selectionMarkerFill, selectionMarkerFill, NOT_NULL_VALUE);
	}

	public void setSelectionMarkerFill(String selectionMarkerFill) {
		setSelectionMarkerFill(new Color(selectionMarkerFill));
	}

	public void setSelectionMarkerFill(LinearGradient selectionMarkerFill) {
		setSelectionMarkerFill(new Color(selectionMarkerFill));
	}

	public void setSelectionMarkerFill(RadialGradient selectionMarkerFill) {
		setSelectionMarkerFill(new Color(selectionMarkerFill));
	}

	/**
	 * Whether to apply a drop shadow to the chart.
	 */
	public boolean isShadow() {
		return getShadow() != Shadow.NONE;
	}
	/**
	 * @return option for shadow
	 */
	public Shadow getShadow()
	{
		return (Shadow) getAttr(Attrs.shadow, Shadow.NONE).asValue();
	}
	/**
	 * Enable drop shadow to the chart with default setting, or to turn shadow completely
	 * off.
	 * 
	 * @param shadow
	 *            pass in true to enable drop shadow with default settings;pass in
	 *            false to turn off shadow completely.
	 */
	public void setShadow(boolean shadow) {
		setShadow(shadow ? new Shadow() : Shadow.NONE);
	}

	/**
	 * Enable shadow.
	 * 
	 * @see #isShadow()
	 */
	public void setShadow(Shadow shadow) {
		setAttr(Attrs.shadow, shadow);
	}

	/**
	 * 
	 * @return if the axis line and title should be shown for
	 * charts with no axis
	 */
	public boolean isShowAxes() {
		return getAttr(Attrs.showAxes, false).asBoolean();
	}

	/**
	 * @see #isShowAxes()
	 */
	public void setShowAxes(boolean showAxes) {
		setAttr(Attrs.showAxes, showAxes);
	}

	/**
	 * Spacing between subchart which indicates the axis space 
	 */
	public Number[] getSpacing()
	{
		return getAttr(Attrs.spacing, new Number[]{10,10,15,10}).asNumberArray();
	}

	/**
	 * @see #getSpacing
	 */
	public void setSpacing(Number[] spacing)
	{
		setAttr(Attrs.spacing, spacing, NOT_NULL_VALUE);
	}

	/**
	 * The space between the bottom edge of the chart and the content (plot area,
	 * axis title and labels, title, subtitle or legend in top position).
	 */
	public Number getSpacingBottom()
	{
		return getAttr(Attrs.spacingBottom, 15).asNumber();
	}

	/**
	 * @see #getSpacingBottom
	 */
	public void setSpacingBottom(Number spacingBottom)
	{
		setAttr(Attrs.spacingBottom, spacingBottom, 15);
	}

	/**
	 * The space between the left edge of the chart and the content (plot area,
	 * axis title and labels, title, subtitle or legend in top position).
	 */
	public Number getSpacingLeft()
	{
		return getAttr(Attrs.spacingLeft, 10).asNumber();
	}

	/**
	 * @see #getSpacingLeft
	 */
	public void setSpacingLeft(Number spacingLeft)
	{
		setAttr(Attrs.spacingLeft, spacingLeft, 10);
	}

	/**
	 * The space between the right edge of the chart and the content (plot area,
	 * axis title and labels, title, subtitle or legend in top position).
	 */
	public Number getSpacingRight()
	{
		return getAttr(Attrs.spacingRight, 10).asNumber();
	}

	/**
	 * @see #getSpacingRight
	 */
	public void setSpacingRight(Number spacingRight)
	{
		setAttr(Attrs.spacingRight, spacingRight, 10);
	}

	/**
	 * The space between the top edge of the chart and the content (plot area,
	 * axis title and labels, title, subtitle or legend in top position).
	 */
	public Number getSpacingTop()
	{
		return getAttr(Attrs.spacingTop, 10).asNumber();
	}

	/**
	 * @see #getSpacingTop
	 */
	public void setSpacingTop(Number spacingTop)
	{
		setAttr(Attrs.spacingTop, spacingTop, 10);
	}

	/**
	 * @return default setting as <br>
	 * "fontFamily: \"Lucida Grande\", \"Lucida Sans Unicode\", Verdana, Arial, Helvetica, sans-serif; fontSize: 12px"
	 */
	public <K, V> Map<K, V> getStyle()
	{
		if (!containsKey(Attrs.style)) {
			setStyle("fontFamily: \"Lucida Grande\", \"Lucida Sans Unicode\", Verdana, Arial, Helvetica, sans-serif; fontSize: 12px");
		}
		return Generics.cast(getAttr(Attrs.style));
	}

	/**
	 *
	 * @param style
	 * parsed as <a
	 * href="http://api.highcharts.com/highstock#title.style">CSS Functional
	 * Notation</a>, for example:
	 * <code>color: green; fontWeight: bold;</code>
	 */
	public void setStyle(String style)
	{
		setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
	}

	/**
	 *
	 * @param style A map of css style with style name as key and
	 * CSS style as value.
	 */
	public <K, V> void setStyle(Map<K, V> style)
	{
		setAttr(Attrs.style, style, NOT_NULL_VALUE);
	}

	/**
	 *
	 * @return "column" / "area" / "pie" ...etc
	 */
	public String getType()
	{
		return getAttr(Attrs.type, "line").asString();
	}

	/**
	 * @see #getType
	 */
	public void setType(String type)
	{
		setAttr(Attrs.type, type, "line");
	}

	/**
	 * The overall width of the chart.
	 */
	public Number getWidth()
	{
		return getAttr(Attrs.width, null).asNumber();
	}

	/**
	 * @see #getWidth
	 */
	public void setWidth(Number width)
	{
		setAttr(Attrs.width, width);

	}

	/**
	 *
	 * @return which axis to zoom. It can be "x", "y" or "xy"
	 */
	public String getZoomType()
	{
		return getAttr(Attrs.zoomType, null).asString();
	}

	/**
	 * @see #getZoomType
	 */
	public void setZoomType(String zoomType)
	{
		if (zoomType != null && !"x".equals(zoomType) && !"y".equals(zoomType)
				&& !"xy".equals(zoomType)) {
			throw new IllegalArgumentException("Unsupported zoomType: [" + zoomType + "]");
		}
		setAttr(Attrs.zoomType, zoomType);
	}

	/**
	 * Enable mouse triggered zoom-in selection
	 */
	public Boolean isEnableZoomSelection()
	{
		return getAttr(Attrs.enableZoomSelection, true).asBoolean();
	}
	public void setEnableZoomSelection(boolean enableZoomSelection)
	{
		setAttr(Attrs.enableZoomSelection, enableZoomSelection);
	}
}
