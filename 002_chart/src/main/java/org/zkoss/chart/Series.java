package org.zkoss.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.OptionDataEvent.EventType;
import org.zkoss.chart.plotOptions.SeriesPlotOptions;
import org.zkoss.chart.util.DynamicalAttribute;

/**
 * A series of points; it takes every option of the series plot options.
 * Events of its points pass it on their way to the chart with the step <code>data[i]</code>.
 */
@SuppressWarnings("unchecked")
public class Series extends SeriesPlotOptions {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		data, name, type
	}

	/**
	 * The points of the series, or null when no data is set.
	 */
	public List<Point> getData() {
		return (List<Point>) getAttr(Attrs.data, null).asValue();
	}

	/**
	 * Sets the points: each element is a {@link Point}, or a number taken as the y value.
	 */
	public void setData(List<?> data) {
		List<Point> old = getData();
		if (old != null)
			for (Point point : old)
				point.removeOptionDataListener(this);
		List<Point> points = new ArrayList<Point>(data.size());
		for (Object o : data) {
			Point point = o instanceof Point ? (Point) o : new Point((Number) o);
			point.setSeries(this);
			point.addOptionDataListener(this);
			points.add(point);
		}
		setAttr(Attrs.data, points);
	}

	/**
	 * Sets one point per y value.
	 */
	public void setData(Number... data) {
		setData(Arrays.asList(data));
	}

	public Point getPoint(int index) {
		return getData().get(index);
	}

	public void setName(String name) {
		setAttr(Attrs.name, name);
	}

	/**
	 * @param type "line", "bar", "column", "pie", "solidgauge"...
	 */
	public void setType(String type) {
		setAttr(Attrs.type, type);
	}

	/**
	 * A change of one of its points keeps the point as target: a point change without a
	 * client call becomes <code>update(point,false)</code>, then the step <code>data[i]</code>
	 * is added; a removed point leaves the data.
	 */
	@Override
	public void onChange(OptionDataEvent event) {
		final Optionable target = event.getTarget();
		List<Point> data = getData();
		final int index = data != null ? data.indexOf(target) : -1;
		if (index < 0) {
			super.onChange(event);
			return;
		}
		if (!event.hasJSFunctionCall())
			event.addJSFunctionCall(func -> func.callFunction("update", target, false));
		event.addJSFunctionCall(func -> func.evalAttribute("data[" + index + "]"));
		if (event.getType() == EventType.DESTROYED)
			data.remove(index);
		fireEvent(event);
	}
}
