package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * The PaneBackground class
 */
public class PaneBackground extends Optionable {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		backgroundColor, borderColor, borderWidth, innerRadius, innerWidth, outerRadius, outerWidth, shape
	}

	/**
	 * Gets the background color or gradient for the background shape.
	 */
	public Color getBackgroundColor() {
		if (!containsKey(Attrs.backgroundColor)) {
			LinearGradient gradient = new LinearGradient(0.0, 0.0, 0.0, 1.0);
			gradient.setStops("#FFF", "#DDD");
			setBackgroundColor(gradient);
		}
		return (Color)getAttr(Attrs.backgroundColor);
	}

	/**
	 * Sets the background color or gradient for the pane.
	 * Default value: {@link LinearGradient}('#FFF', '#DDD')
	 */
	public void setBackgroundColor(Color backgroundColor) {
		setAttr(Attrs.backgroundColor, backgroundColor, NOT_NULL_VALUE);
	}

	/**
	 * Sets the background color or gradient for the pane.
	 * Default value: {@link LinearGradient}('#FFF', '#DDD')
	 */
	public void setBackgroundColor(String backgroundColor) {
		setBackgroundColor(new Color(backgroundColor));
	}

	/**
	 * Sets the background color or gradient for the pane.
	 * Default value: {@link LinearGradient}('#FFF', '#DDD')
	 */
	public void setBackgroundColor(LinearGradient backgroundColor) {
		setBackgroundColor(new Color(backgroundColor));
	}

	/**
	 * Sets the background color or gradient for the pane.
	 * Default value: {@link LinearGradient}('#FFF', '#DDD')
	 */
	public void setBackgroundColor(RadialGradient backgroundColor) {
		setBackgroundColor(new Color(backgroundColor));
	}

	/**
	 * Gets the border width of the back shape.
	 */
	public Number getBorderWidth() {
		return getAttr(Attrs.borderWidth, null).asNumber();
	}

	/**
	 * Sets the border width of the back shape.
	 */
	public void setBorderWidth(Number borderWidth) {
		setAttr(Attrs.borderWidth, borderWidth);
	}

	/**
	 * Gets the inner radius of the pane
	 */
	public Object getInnerRadius() {
		return getAttr(Attrs.innerRadius, 0).asValue();
	}

	/**
	 * Sets the inner radius of the pane
	 */
	public void setInnerRadius(Number innerRadius) {
		setAttr(Attrs.innerRadius, innerRadius, 0);
	}

	/**
	 * Sets the inner radius of the pane
	 */
	public void setInnerRadius(String innerRadius) {
		setAttr(Attrs.innerRadius, innerRadius, 0);
	}

	/**
	 * Gets The inner width of the pane
	 */
	public Number getInnerWidth() {
		return getAttr(Attrs.innerWidth, 0).asNumber();
	}

	/**
	 * Sets the inner width of the pane
	 */
	public void setInnerWidth(Number innerWidth) {
		setAttr(Attrs.innerWidth, innerWidth, 0);
	}

	/**
	 * Gets the outer radius of the pane
	 */
	public Object getOuterRadius() {
		return getAttr(Attrs.outerRadius, "105%").asString();
	}

	/**
	 * Sets the outer radius of the pane
	 * Default value: '105%'
	 */
	public void setOuterRadius(String outerRadius) {
		setAttr(Attrs.outerRadius, outerRadius, "105%");
	}

	/**
	 * Sets the outer radius of the pane
	 * Default value: '105%'
	 */
	public void setOuterRadius(Number outerRadius) {
		setAttr(Attrs.outerRadius, outerRadius, "105%");
	}

	/**
	 * Gets the outer width of the pane
	 */
	public Number getOuterWidth() {
		return getAttr(Attrs.outerWidth, 0).asNumber();
	}

	/**
	 * Sets the outer width of the pane
	 */
	public void setOuterWidth(Number outerWidth) {
		setAttr(Attrs.outerWidth, outerWidth, 0);
	}

	/**
	 * Gets the pane shape.
	 */
	public String getShape() {
		return getAttr(Attrs.shape, null).asString();
	}

	/**
	 * Sets the pane shape.
	 */
	public void setShape(String shape) {
		setAttr(Attrs.shape, shape, null);
	}

	
}
