package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * Option class of a point marker, rendered as a JSON string for client-side use.
 */
public class Marker extends Optionable { 
	private static enum Attrs implements PlotAttribute, DynamicalAttribute{
		enabled, fillColor, height, lineColor, lineWidth, radius, states, symbol, width
	}
	/**
	 * Enable or disable the point marker.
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
	/**
	 * The fill color of the point marker. When null, the series' or point's 
	 * color is used. 
	 */
	public Color getFillColor() {
		return (Color) getAttr(Attrs.fillColor, null).asValue();
	}
	/**
	 * @see #getFillColor()
	 */
	public void setFillColor(Color color) {
		setAttr(Attrs.fillColor, color);
	}
	
	public void setFillColor(String color) {
		this.setFillColor(new Color(color));
	}
	
	public void setFillColor(LinearGradient color) {
		this.setFillColor(new Color(color));
	}

	public void setFillColor(RadialGradient color) {
		this.setFillColor(new Color(color));
	}
	/**
	 * Image markers only. Set the image height explicitly. When using this
	 * option, a width must also be set.
	 */
	public Number getHeight() {
		return getAttr(Attrs.height, null).asNumber();
	}
	/**
	 * @see #getHeight()
	 */
	public void setHeight(Number height) {
		setAttr(Attrs.height, height, null);
	}
	/**
	 * Default: #FFFFFF
	 * The color of the point marker's outline. When null, the series' or 
	 * point's color is used. 
	 */
	public Color getLineColor() {
		if (!containsKey(Attrs.lineColor)) {
			setLineColor("#FFFFFF");  //fix js default value
		}
		return (Color) getAttr(Attrs.lineColor);
	}
	/**
	 * @see #getLineColor()
	 */
	public void setLineColor(Color color) {
		setAttr(Attrs.lineColor, color, NOT_NULL_VALUE);
	}
	
	public void setLineColor(String color) {
		this.setLineColor(new Color(color));
	}
	
	public void setLineColor(LinearGradient color) {
		this.setLineColor(new Color(color));
	}

	public void setLineColor(RadialGradient color) {
		this.setLineColor(new Color(color));
	}
	/**
	 * The width of the point marker's outline.
	 */
	public Number getLineWidth() {
		return getAttr(Attrs.lineWidth, 0).asNumber();
	}
	/**
	 * @see #getLineWidth()
	 */
	public void setLineWidth(Number lineWidth) {
		setAttr(Attrs.lineWidth, lineWidth, 0);
	}
	/**
	 * The radius of the point marker.
	 */
	public Number getRadius() {
		return getAttr(Attrs.radius, 4).asNumber();
	}
	/**
	 * @see #getRadius()
	 */
	public void setRadius(Number radius) {
		setAttr(Attrs.radius, radius, 4);
	}
	/**
	 * States for a single point marker.
	 */
	public States getStates() {
		States states = (States) getAttr(Attrs.states);
		if(states == null){
			states = new States();
			setStates(states);
		}
		return states;
	}
	/**
	 * @see #getStates()
	 */
	public void setStates(States states) {
		setAttr(Attrs.states, states);
	}
	/**
	 * A predefined shape or symbol for the marker. Possible values are 
	 * "circle", "square", "diamond", "triangle" and "triangle-down". 
	 * Alternatively, image symbols can be used by adding "url(&quot;
	 * image.png&quot;)".
	 */
	public String getSymbol() {
		return getAttr(Attrs.symbol, null).asString();
	}
	/**
	 * Value should be one of "circle", 
	 * "square", "diamond", "triangle" and "triangle-down". 
	 * Alternatively, image symbols can be used by adding "url(&quot;
	 * image.png&quot;)".
	 * @see #getSymbol()
	 */
	public void setSymbol(String symbol) {
		if(symbol!=null 
				&& !"circle".equals(symbol) 
				&& !"square".equals(symbol)
				&& !"diamond".equals(symbol)
				&& !"triangle".equals(symbol)
				&& !"triangle-down".equals(symbol)
				&& !symbol.matches("url(.*)")
		){
			throw new IllegalArgumentException("Unsupported symbol: ["+symbol+"]");
		}
		setAttr(Attrs.symbol, symbol);
	}
	/**
	 * Image markers only. Set the image width explicitly. When using this
	 * option, a height must also be set.
	 */
	public Number getWidth() {
		return getAttr(Attrs.width, null).asNumber();
	}
	/**
	 * @see #getWidth()
	 */
	public void setWidth(Number width) {
		setAttr(Attrs.width, width, null);
	}
}
