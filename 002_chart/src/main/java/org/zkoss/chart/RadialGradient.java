/*
 * Builds a radial gradient option: a centre and radius stored as one JSON object, plus a list of
 * colour stops, each made of an offset and a colour.
 */
package org.zkoss.chart;

import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.json.JSONArray;
import org.zkoss.json.JSONObject;
import org.zkoss.lang.Generics;

/**
 * A radial color gradient.
 */

public class RadialGradient extends Optionable {
	
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		radialGradient, stops
	}
	
	public RadialGradient(double cx, double cy, double r) {
		// cx, cy and r go into a single nested object under the radialGradient key.
		JSONObject json = new JSONObject();
		json.put("cx", cx);
		json.put("cy", cy);
		json.put("r", r);
		setAttr(Attrs.radialGradient, json);
	}
	
	/**
	 * @see #setStops(List)
	 */
	public void addStop(double index, String color) {
		// Appends a two-element [index, color] pair to the existing stops and stores the array
		// back; the first call starts a new array.
		JSONArray json = (JSONArray) getAttr(Attrs.stops);
		if (json == null)
			json = new JSONArray();
		JSONArray arr = new JSONArray();
		arr.add(index);
		arr.add(color);
		json.add(arr);
		setAttr(Attrs.stops, json);
	}
	
	/**
	 * Sets two stops, {@code color1} at 0 and {@code color2} at 1.
	 * @see #setStops(List)
	 */
	public void setStops(String color1, String color2){
		// For example, setStops("red", "blue") stores [[0, "red"], [1, "blue"]] through the
		// varargs overload.
		setStops(new Object[]{0, color1}, new Object[]{1, color2});
	}
	
	/**
	 * @see #getStops()
	 */
	public <T> void setStops(List<T> stops) {
		// kept as a JSONArray, which addStop appends to
		JSONArray json = null;
		if (stops != null) {
			json = new JSONArray();
			json.addAll(stops);
		}
		setAttr(Attrs.stops, json);
	}
	
	/**
	 * @see #setStops(List)
	 */
	public void setStops(Object... stops) {
		setStops(Arrays.asList(stops));
	}
	
	/**
	 * @see #setStops(List)
	 */
	public <T> T getStops() {
		return Generics.cast(getAttr(Attrs.stops, null).asValue());
	}
}
