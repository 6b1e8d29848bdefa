package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.json.JSONObject;

/**
 * The possible options for <a
 * href="http://api.highcharts.com/highstock#plotOptions.series.animation">
 * animation</a> or chart.animation
 *
 */
public class Animation extends Optionable {
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		duration, easing;
	}

	public static Animation NONE = new EmptyAnimation();

	private static class EmptyAnimation extends Animation {
		@Override
		public String toJSONString() {
			return "false";
		}
	}

	/**
	 * The duration of the animation in milliseconds.
	 * 
	 * @param duration
	 */
	public void setDuration(Number duration) {
		setAttr(Attrs.duration, duration, 400);
	}

	/**
	 * The duration of the animation in milliseconds.
	 * 
	 */
	public Number getDuration() {
		return getAttr(Attrs.duration, 400).asNumber();
	}

	/**
	 * The name of a jQuery easing method to use for the animation.
	 * 
	 * @param easing
	 */
	public void setEasing(String easing) {
		setAttr(Attrs.easing, easing, "swing");
	}

	/**
	 * The name of a jQuery easing method to use for the animation.
	 * 
	 */
	public String getEasing(String easing) {
		return getAttr(Attrs.easing, "swing").asString();
	}

	@Override
	public String toJSONString() {
		if (options.isEmpty())
			return "true";
		return JSONObject.toJSONString(options);
	}
}
