/*
 * Feeds every chart wrapper and the timeline graph on charts-wrappers.zul with fixed data once the
 * page is composed. Series animation is turned off first, and the timeline's click data is written
 * to the result label. The change button then alters the label, legend, subtitle and delimiter
 * properties and replaces the line chart's model after render. The helpers series and model build
 * the Series and CategoryModel inputs.
 */
package com.ixleria.ccl.chart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.ixleria.ccl.IxleriaDateTimeDuration;
import com.ixleria.ccl.IxleriaTimelineGraph;
import com.ixleria.ccl.TimelineEventData;

import org.zkoss.chart.Color;
import org.zkoss.chart.Point;
import org.zkoss.chart.Series;
import org.zkoss.chart.model.CategoryModel;
import org.zkoss.json.JavaScriptValue;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;

/**
 * charts-wrappers.zul: every chart wrapper and the timeline graph fed as a caller would;
 * the button changes the client properties and the line chart's model after render.
 */
public class ChartWrappersComposer extends SelectorComposer<Component> {
	/** 2024-01-01T00:00Z, a day and an hour, in ms. */
	static final long T0 = 1704067200000L, DAY = 86400000L, HOUR = 3600000L;
	@Wire
	private IxleriaBarChart bar;
	@Wire
	private IxleriaPieChart pie;
	@Wire
	private IxleriaDonutChart donut, drill;
	@Wire
	private IxleriaLineChart line;
	@Wire
	private IxleriaMiniTimeLineChart mini;
	@Wire
	private IxleriaSolidGuageChart gauge;
	@Wire
	private IxleriaStackedBarChart stacked;
	@Wire
	private IxleriaTimelineGraph timeline;
	@Wire
	private Label result;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// Every chart gets animation false on its series plot options, so shapes are drawn at
		// their final place at once.
		for (IxleriaChart c : Arrays.asList(bar, pie, donut, drill, line, mini, gauge, stacked))
			c.getPlotOptions().getSeries().addExtraAttr("animation", new JavaScriptValue("false"));
		// One category holds a '/' and the other a '-', so each delimiter setting splits a
		// different one.
		bar.getXAxis().setCategories(Arrays.asList("north/east", "south-west"));
		bar.getSeries().setData(3, 5);
		pie.setModel(series("share", new Point("a", 1), new Point("b", 3)));
		donut.setColors(Arrays.asList(new Color("#111111"), new Color("#222222"), new Color("#333333")));
		// Seven values against three colours, so point i takes colour i % 3, and the seventh point
		// takes the first colour again.
		donut.createDonutChart(series("load", 1, 2, 3, 4, 5, 6, 7));
		Series linux = series("linux", new Point("a", 2), new Point("b", 3));
		linux.setType("pie");
		// The quotes make the id a JavaScript string, matching the drilldown key "linux" given to
		// the first point of the os series below.
		linux.addExtraAttr("id", new JavaScriptValue("'linux'"));
		drill.createDrilldownDonutChart(Arrays.asList(linux));
		drill.setModel(series("os", new Point("linux", 5, "linux"), new Point("other", 2)));
		// series a on days 1 to 4, b on days 2 and 3
		line.setPlotColors(new String[] {"red", "green"});
		// Series a falls on days 1, 2, 2, 3 and 4 (6h, 6h and 18h of day 2, then midnight). Series
		// b falls on day 2 at midnight and day 3 at one hour.
		line.createLineChartWithDateTime(Arrays.asList(
				series("a", new Point(T0 + 6 * HOUR, 1), new Point(T0 + DAY + 6 * HOUR, 2),
						new Point(T0 + DAY + 18 * HOUR, 3), new Point(T0 + 2 * DAY, 4), new Point(T0 + 3 * DAY, 5)),
				series("b", new Point(T0 + DAY, 2), new Point(T0 + 2 * DAY + HOUR, 1))));
		mini.createLineChartWithDateTime(series("m", new Point(T0, 1), new Point(T0 + HOUR, 3)));
		gauge.createSolidGaugeChart();
		// One point an hour past midnight on each of the first two days.
		stacked.createStackedBarChartWithDateTime(series("s", new Point(T0 + HOUR, 2), new Point(T0 + DAY + HOUR, 4)));
		timeline.setInstanceModel(model("up", "down"));
		timeline.setAlertsModel(model("high", "low", "mid"));
		// datetimeDuration is a fellow in the timeline's ID space; the click listener below reads
		// its from, to and scale back through TimelineEventData.
		IxleriaDateTimeDuration duration = (IxleriaDateTimeDuration) timeline.getFellow("datetimeDuration");
		duration.setFromDate(new Date(T0));
		duration.setToDate(new Date(T0 + DAY));
		duration.setSelectedScale(IxleriaDateTimeDuration.Scale.HOUR);
		timeline.addEventListener("onClick", e -> {
			TimelineEventData d = (TimelineEventData) e.getData();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// UTC keeps the printed days equal to the days of T0 and T0 + DAY whatever the
			// server's zone.
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			result.setValue(f.format(d.getFromDate()) + " " + f.format(d.getToDate()) + " " + d.getScale());
		});
	}

	@Listen("onClick = #change")
	public void change() {
		donut.setLegendPosition("left");
		donut.setSubtitleFormat("{y}%");
		bar.setLabelPosition("left");
		bar.setDelimiter("-");
		pie.setLegendPosition("right");
		// Replaces the line chart's series with x and y after it has been drawn.
		line.setModel(model("x", "y"));
	}

	/**
	 * data may mix numbers and Points; they go to setData as one list in the given order.
	 */
	static Series series(String name, Object... data) {
		Series series = new Series();
		series.setName(name);
		series.setData(Arrays.asList(data));
		return series;
	}

	/** Two categories; the value of series i is i + 1 in both. */
	private static CategoryModel model(String... names) {
		// The names are kept in a list so that indexOf gives each series its position.
		List<Comparable<?>> series = new ArrayList<Comparable<?>>(Arrays.asList(names));
		return new CategoryModel() {
			public Collection<Comparable<?>> getSeries() {
				return series;
			}

			public Collection<Comparable<?>> getCategories() {
				return Arrays.asList("day/one", "day/two");
			}

			public Number getValue(Comparable<?> s, Comparable<?> category) {
				// The value ignores the category: model("high", "low", "mid") gives mid 3 in both.
				// A key not in the list gives 0, since indexOf is -1.
				return series.indexOf(s) + 1;
			}
		};
	}
}
