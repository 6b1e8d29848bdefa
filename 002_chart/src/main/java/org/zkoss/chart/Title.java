package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * Title of chart.
 *
 */
public class Title extends Optionable {
    private static enum Attrs implements PlotAttribute, DynamicalAttribute {
        align, floating, margin, style, text, useHTML, verticalAlign, x, y
    }

    /**
     * Returns how to horizontally align the title. Can be one of "left", "center" and "right".
     *
     * @return String
     */
    public String getAlign() {
        return getAttr(Title.Attrs.align, "center").asString();
    }

    /**
     * Sets how to horizontally align the title. Can be one of "left", "center" and "right".
     *
     * @param align String
     */
    public void setAlign(String align) {
        if (!"left".equals(align) && !"center".equals(align) && !"right".equals(align))
            throw new IllegalArgumentException("Unsupported align: [" + align + "]");

        setAttr(Title.Attrs.align, align, "center");
    }

    /**
     * Returns whether the title should be floating. If floating, it doesn't
     * contribute to the plot area sizing, and be aligned laterally according
     * to the plot area or the whole chart width. Defaults to false.
     *
     * @return boolean
     */
    public boolean isFloating() {
        return getAttr(Title.Attrs.floating, false).asBoolean();
    }

    /**
     * Sets whether the title should be floating. If floating, it doesn't
     * contribute to the plot area sizing, and be aligned laterally according
     * to the plot area or the whole chart width. Defaults to false.
     *
     * @param floating boolean
     */
    public void setFloating(boolean floating) {
        setAttr(Title.Attrs.floating, floating);
    }

    /**
     * Returns the pixel distance between the chart and the title.
     * Defaults to 15.
     *
     * @return Number
     */
    public Number getMargin() {
        return getAttr(Title.Attrs.margin, 15).asNumber();
    }

    /**
     * Sets the pixel distance between the chart and the title.
     * Defaults to 15.
     *
     * @param margin Number
     */
    public void setMargin(Number margin) {
        setAttr(Title.Attrs.margin, margin, 15);
    }

    /**
     * Returns CSS styles for the title.
     * <p>Default value:
     *
     * <pre><code>new JSONObject(
     * 	"{color: '#3E576F', fontSize: '16px'}"
     * );</code></pre>
     */
    public <K, V> Map<K, V> getStyle() {
        if (!containsKey(Title.Attrs.style))
            setStyle("color: #3E576F; fontSize: 16px;");
        return Generics.cast(getAttr(Title.Attrs.style));
    }

    /**
     * Sets CSS styles for the title.
     *
     * @param style String
     */
    public void setStyle(String style) {
        setStyle(MapsHelper.parse(new LinkedHashMap<String, String>(), style, ':', ';', '\''));
    }

    /**
     * Sets CSS styles for the title.
     *
     * @param style Map&lt;K, V&gt;
     */
    public <K, V> void setStyle(Map<K, V> style) {
        setAttr(Title.Attrs.style, style, NOT_NULL_VALUE);
    }

    /**
     * Returns text of the title. Defaults to "Chart title".
     *
     * @return String
     */
    public String getText() {
        return getAttr(Title.Attrs.text, "Chart title").asString();
    }

    /**
     * Sets text of the title. Defaults to "Chart title".
     *
     * @param text String
     */
    public void setText(String text) {
        setAttr(Title.Attrs.text, text, "Chart title");
    }

    /**
     * Returns whether to use HTML to render the title. Defaults to false.
     *
     * @return boolean
     */
    public boolean isUseHTML() {
        return getAttr(Title.Attrs.useHTML, false).asBoolean();
    }

    /**
     * Sets whether to use HTML to render the title. Defaults to false.
     *
     * @param useHTML boolean
     */
    public void setUseHTML(boolean useHTML) {
        setAttr(Title.Attrs.useHTML, useHTML);
    }

    /**
     * Returns how to vertically align the title.  Can be one of "top", "middle", and "bottom".
     *
     * @return String
     */
    public String getVerticalAlign() {
        return getAttr(Title.Attrs.verticalAlign, "top").asString();
    }

    /**
     * Sets how to vertically align the title.  Can be one of "top", "middle", and "bottom".
     *
     * @param verticalAlign String
     */
    public void setVerticalAlign(String verticalAlign) {
        if (!"top".equals(verticalAlign) && !"middle".equals(verticalAlign) && !"bottom".equals(verticalAlign))
            throw new IllegalArgumentException("Unsupported vertical align: [" + verticalAlign + "]");

        setAttr(Title.Attrs.verticalAlign, verticalAlign, "top");
    }

    /**
     * Returns the X offset of the title.
     *
     * @return Number
     */
    public Number getX() {
        return getAttr(Title.Attrs.x, 0).asNumber();
    }

    /**
     * Sets the X offset of the title.
     *
     * @param x Number
     */
    public void setX(Number x) {
        setAttr(Title.Attrs.x, x, 0);
    }

    /**
     * Returns the Y offset of the title.
     *
     * @return Number
     */
    public Number getY() {
        return getAttr(Title.Attrs.y, 15).asNumber();
    }

    /**
     * Sets the Y offset of the title.
     *
     * @param y Number
     */
    public void setY(Number y) {
        setAttr(Title.Attrs.y, y, 15);
    }
}
