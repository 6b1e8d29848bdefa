/*
 * Holds the settings for area series as typed getters and setters over a keyed attribute store
 * inherited from SeriesPlotOptions. Every value goes through getAttr and setAttr with a constant
 * of the private Attrs enum. Each getter passes the same default that its setter passes, so the
 * two agree on it. Color options accept a Color, a String, a LinearGradient or a RadialGradient.
 * The last three are wrapped in a new Color and passed to the Color overload, so only Color
 * objects are ever stored for those keys. No call order is needed.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Color;
import org.zkoss.chart.LinearGradient;
import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.RadialGradient;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * Plot options for area series.
 */
public class AreaPlotOptions extends SeriesPlotOptions {

	//JSON//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		/**
		 * Key constants used by every accessor in this class. A subclass that declares its own
		 * private Attrs enum gets a separate type, even where the constant names repeat these.
		 */
		fillColor, fillOpacity, lineColor, negativeFillColor, threshold, trackByArea
	}

    //generic//
	/**
	 * Returns the color of the area under the line. Default is {@code null}.
	 */
    public Color getFillColor() {
    	// The cast holds because all four setFillColor overloads end in the Color overload. The
    	// stored value is therefore a Color, or the null default when nothing was set.
    	return (Color) getAttr(Attrs.fillColor, null).asValue();
    }
	/**
	 * Sets the color of the area under the line.
	 */
    public void setFillColor(Color fillColor) {
    	setAttr(Attrs.fillColor, fillColor);
    }
	/**
	 * Sets the color of the area under the line.
	 */
    public void setFillColor(String fillColor) {
    	// Wraps the string in a Color and delegates. The gradient overloads below do the same, so
    	// setAttr only ever sees Color objects for this key.
    	setFillColor(new Color(fillColor));
    }
	/**
	 * Sets the color of the area under the line.
	 */
    public void setFillColor(LinearGradient fillColor) {
    	setFillColor(new Color(fillColor));
    }
	/**
	 * Sets the color of the area under the line.
	 */
    public void setFillColor(RadialGradient fillColor) {
    	setFillColor(new Color(fillColor));
    }
	/**
	 * Returns the opacity (0~1) of the fill, for example of areas.
	 * Default is 0.75.
	 */
    public Number getFillOpacity() {
    	// Returns whatever Number was stored, so a caller who set Integer 1 gets an Integer back,
    	// not a Double. The 0.75 default matches the one passed by setFillOpacity.
    	return getAttr(Attrs.fillOpacity, 0.75).asNumber();
    }
	/**
	 * Sets the opacity (0~1) of the fill, for example of areas.
	 * Default is 0.75.
	 */
    public void setFillOpacity(Number fillOpacity) {
    	// Passes the same 0.75 default that getFillOpacity uses, keeping getter and setter in
    	// step.
    	setAttr(Attrs.fillOpacity, fillOpacity, 0.75);
    }
	/**
	 * Returns the color of the line itself. Default is {@code null}.
	 */
    public Color getLineColor() {
    	// The cast holds for the same reason as in getFillColor: every setLineColor overload ends
    	// in the Color overload.
    	return (Color) getAttr(Attrs.lineColor, null).asValue();
    }
	/**
	 * Sets the color of the line itself.
	 */
    public void setLineColor(Color lineColor) {
    	setAttr(Attrs.lineColor, lineColor);
    }
	/**
	 * Sets the color of the line itself.
	 */
    public void setLineColor(String lineColor) {
    	setLineColor(new Color(lineColor));
    }
	/**
	 * Sets the color of the line itself.
	 */
    public void setLineColor(LinearGradient lineColor) {
    	setLineColor(new Color(lineColor));
    }
	/**
	 * Sets the color of the line itself.
	 */
    public void setLineColor(RadialGradient lineColor) {
    	setLineColor(new Color(lineColor));
    }
	//negativeColor//
	/**
	 * The color for the area fill in the part of the area falling below the
	 * threshold.
	 * 
	 * @return Fill color.
	 */
	public Color getNegativeFillColor() {
		// The cast holds because every setNegativeFillColor overload wraps its argument in a Color
		// before storing it.
		return (Color) getAttr(Attrs.negativeFillColor, null)
				.asValue();
	}
	/**
	 * The color for the area fill in the part of the area falling below the threshold.
	 * @param negativeFillColor
	 */
	public void setNegativeFillColor(Color negativeFillColor) {
		setAttr(Attrs.negativeFillColor, negativeFillColor);
	}
	/**
	 * The color for the area fill in the part of the area falling below the threshold.
	 * 
	 * @param negativeFillColor
	 */
	public void setNegativeFillColor(String negativeFillColor) {
		setNegativeFillColor(new Color(negativeFillColor));
	}
	/**
	 * The color for the area fill in the part of the area falling below the threshold.
	 * 
	 * @param negativeFillColor
	 */
	public void setNegativeFillColor(LinearGradient negativeFillColor) {
		setNegativeFillColor(new Color(negativeFillColor));
	}
	/**
	 * The color for the area fill in the part of the area falling below the threshold.
	 * 
	 * @param negativeFillColor
	 */
	public void setNegativeFillColor(RadialGradient negativeFillColor) {
		setNegativeFillColor(new Color(negativeFillColor));
	}
	//trackByArea//
	/**
	 * Defines interaction of user with a graph. If {@code true}, hovering
	 * anywhere within the area under the graph will bring up the tooltip and
	 * highlight marker. Default is {@code false}.
	 */
    public boolean getTrackByArea() {
    	// Reports false when unset. AreaRangePlotOptions overrides this pair and reports true
    	// instead.
    	return getAttr(Attrs.trackByArea, false).asBoolean();
    }
	/**
	 * Sets the interaction of user with a graph. If {@code true}, hovering
	 * anywhere within the area under the graph will bring up the tooltip and
	 * highlight marker.
	 */
    public void setTrackByArea(boolean trackByArea){
    	// Stored as a boxed Boolean with no default argument, unlike the numeric options.
    	setAttr(Attrs.trackByArea, trackByArea);
    }
}
