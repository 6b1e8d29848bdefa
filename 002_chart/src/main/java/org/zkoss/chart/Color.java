package org.zkoss.chart;

import org.zkoss.json.JSONValue;

/**
 * A colour option: a colour text such as "#fff" or "rgba(0,0,0,0.5)", or a linear or radial
 * gradient. It renders as the JSON string or as the gradient object.
 */
public class Color extends Optionable {
	private final Object _value;

	public Color(String color) {
		_value = color;
	}

	public Color(LinearGradient color) {
		_value = color;
	}

	public Color(RadialGradient color) {
		_value = color;
	}

	/**
	 * Returns the colour text, or null when this colour is a gradient.
	 */
	public String stringValue() {
		return _value instanceof String ? (String) _value : null;
	}

	public String toJSONString() {
		return JSONValue.toJSONString(_value);
	}
}
