package org.zkoss.chart.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.zkoss.json.JSONValue;

/**
 * The client-side call chain of an option change, run on the Highcharts chart object.
 * Steps are added innermost target first (a point call, then the series step, then the
 * chart step); {@link #reverse()} puts the outermost step first.
 */
public class JSFunction {
	private final LinkedList<String> _steps = new LinkedList<String>();

	/**
	 * Adds the step <code>name(arg1,arg2,...)</code>, each argument in its JSON form.
	 */
	public JSFunction callFunction(String name, Object... args) {
		StringBuilder sb = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++)
			sb.append(i > 0 ? "," : "").append(JSONValue.toJSONString(args[i]));
		_steps.add(sb.append(')').toString());
		return this;
	}

	/**
	 * Adds the property read <code>attr</code>, such as <code>series[2]</code>.
	 */
	public JSFunction evalAttribute(String attr) {
		_steps.add(attr);
		return this;
	}

	public JSFunction reverse() {
		Collections.reverse(_steps);
		return this;
	}

	/** <code>function(chart){return chart.series[0].name;}</code> */
	public String toReturnFunction() {
		return "function(chart){return " + chain() + ";}";
	}

	/** <code>function(chart){chart.addSeries({...},false);}</code> */
	public String toExecFunction() {
		return "function(chart){" + chain() + ";}";
	}

	/**
	 * Like {@link #toExecFunction()}, but does nothing when an object on the chain is
	 * missing on the client: <code>function(chart){var o=chart;o=o.series[0];if(!o)return;o.update(5);}</code>
	 */
	public String toWrapFunction() {
		StringBuilder sb = new StringBuilder("function(chart){var o=chart");
		for (Iterator<String> it = _steps.iterator(); it.hasNext();) {
			String step = it.next();
			sb.append(it.hasNext() ? ";o=o." + step + ";if(!o)return" : ";o." + step);
		}
		return sb.append(";}").toString();
	}

	private String chain() {
		StringBuilder sb = new StringBuilder("chart");
		for (String step : _steps)
			sb.append('.').append(step);
		return sb.toString();
	}
}
