package org.zkoss.chart;

import java.util.Arrays;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.json.JSONObject;

/**
 * A linear color gradient: the start and end points (relative to the shape, 0 to 1) and a list of
 * colour stops, each an offset and a colour.
 */
public class LinearGradient extends Optionable {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		linearGradient, stops
	}

	public LinearGradient(double x1, double y1, double x2, double y2) {
		JSONObject json = new JSONObject();
		json.put("x1", x1);
		json.put("y1", y1);
		json.put("x2", x2);
		json.put("y2", y2);
		setAttr(Attrs.linearGradient, json);
	}

	/**
	 * Sets two stops, {@code color1} at 0 and {@code color2} at 1.
	 */
	public void setStops(String color1, String color2) {
		setAttr(Attrs.stops, Arrays.asList(new Object[]{0, color1}, new Object[]{1, color2}));
	}
}
