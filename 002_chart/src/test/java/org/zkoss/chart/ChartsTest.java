/*
 * Builds charts in plain Java and checks two outputs: the options JSON from
 * getPlotData().toJSONString(), and the JavaScript functions that the chart's ResponseDataHandler
 * queues for the client after a change. Most tests call handler.clear() before an action, so only
 * that action's queued functions are compared.
 */
package org.zkoss.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.zkoss.chart.util.ResponseDataHandler;

/**
 * The chart part without a browser: the options JSON and the client calls of changes.
 */
class ChartsTest {
	/**
	 * This is the start toWrapFunction builds for a call on point 1 of series 1. Each step but the
	 * last becomes o=o.step;if(!o)return, so the function stops when series[1] or its data[1] is
	 * missing on the client; each assertion appends the final call and the closing ";}".
	 */
	private static final String CHAIN = "function(chart){var o=chart;o=o.series[1];if(!o)return;o=o.data[1];if(!o)return;";

	@Test
	void rendersOptionsAsHighchartsJson() {
		Charts charts = new Charts();
		charts.setType("bar");
		charts.getTitle().setText("T");
		charts.getTitle().setStyle("a:b;c:'d'");
		// The expected JSON shows three point forms: a bare y renders as 5, x and y as the array
		// [1,2], and a name with y as an object. It also shows the style text parsed into a map
		// with its quotes dropped.
		charts.getSeries().setData(Arrays.asList(new Point(5), new Point(1, 2), new Point("A", 3)));
		assertEquals("{\"chart\":{\"type\":\"bar\"},\"title\":{\"text\":\"T\",\"style\":{\"a\":\"b\",\"c\":\"d\"}},"
				+ "\"series\":[{\"data\":[5,[1,2],{\"name\":\"A\",\"y\":3}]}]}", charts.getPlotData().toJSONString());
	}

	@Test
	void sendsPointCallsThroughSeriesAndChart() {
		Charts charts = new Charts();
		Series series = charts.getSeries(1);
		series.setData(1, 2, 3);
		ResponseDataHandler handler = charts.getResponseDataHandler();

		handler.clear();
		// Only the end is compared: the leading comma shows that another entry is queued before
		// the update.
		series.getPoint(1).update(7);
		assertTrue(handler.toJSONString().endsWith("," + CHAIN + "o.update(7);}]"));

		handler.clear();
		series.getPoint(1).select();
		// Without arguments, select() sends three fixed arguments.
		assertEquals("[" + CHAIN + "o.select(true,false,true);}]", handler.toJSONString());

		handler.clear();
		series.getPoint(1).slice(true);
		assertEquals("[" + CHAIN + "o.slice(true);}]", handler.toJSONString());

		handler.clear();
		series.getPoint(1).remove();
		assertEquals("[" + CHAIN + "o.remove();}]", handler.toJSONString());
		// The point also leaves the server-side data: three points become two.
		assertEquals(2, series.getData().size());
	}

	@Test
	void buildsTheExecFormOfAnAddedSeries() {
		Charts charts = new Charts();
		charts.addSeries(new Series());
		// The call targets the chart itself, so the exec form with no existence check is used; a
		// new series with no options renders as {}.
		assertEquals("[function(chart){chart.addSeries({},false);}]", charts.getResponseDataHandler().toJSONString());
	}

	@Test
	void keepsOnlyTheCallsThatCount() {
		Charts charts = new Charts();
		ResponseDataHandler handler = charts.getResponseDataHandler();
		Series series = new Series();
		charts.addSeries(series);
		// A change made between the add and the removal does not leave a call behind either.
		series.setName("gone");
		charts.getPlotData().removeSeries(series);
		assertEquals("[]", handler.toJSONString()); // added and removed in the same request

		YAxis axis = charts.getYAxis();
		handler.clear();
		axis.addPlotBand(new PlotBand(1, 2, "#eee"));
		assertTrue(handler.toJSONString().contains("o=o.yAxis[0];if(!o)return;o.addPlotBand({"));
		// A later change to the same axis queues one update of yAxis[0] that carries the full band
		// list in its options.
		axis.setMin(0);
		String json = handler.toJSONString();
		assertTrue(json.contains("o=o.yAxis[0];if(!o)return;o.update({") && json.contains("\"plotBands\":[{"));
		assertFalse(json.contains("addPlotBand")); // the update holds the band

		Series kept = charts.getSeries();
		handler.clear();
		kept.setName("updated");
		charts.getPlotData().removeSeries(kept);
		// getSeries() is series 0 here. The whole handler equals one entry, so the name update is
		// dropped and only remove(false) remains.
		assertEquals("[function(chart){var o=chart;o=o.series[0];if(!o)return;o.remove(false);}]",
				handler.toJSONString()); // updated then removed: the removal still goes out
	}

	@Test
	void rendersTheDefaultBackgroundAsWhite() {
		Charts charts = new Charts();
		// Calling the getter alone is enough: it stores its default, which then renders.
		charts.getChart().getBackgroundColor();
		assertEquals("{\"chart\":{\"backgroundColor\":\"#FFFFFF\"}}", charts.getPlotData().toJSONString());
	}

	@Test
	void rendersDialAndDrilldownPointsAsObjects() {
		Point gauge = new Point(80);
		// getDial() alone stores an empty dial, so a point with only a y renders as an object.
		gauge.getDial();
		assertEquals("{\"y\":80,\"dial\":{}}", gauge.toJSONString());

		Point point = new Point("A", 3);
		// Both false and true render as JSON booleans.
		point.setDrilldown(false);
		assertEquals("{\"name\":\"A\",\"y\":3,\"drilldown\":false}", point.toJSONString());
		point.setDrilldown(true);
		assertEquals("{\"name\":\"A\",\"y\":3,\"drilldown\":true}", point.toJSONString());
	}

	@Test
	void copiesOptionsAndChangesColorsAndStops() {
		PaneBackground background = new PaneBackground();
		background.setShape("arc");
		assertEquals("{\"shape\":\"arc\"}", background.clone().toString());

		// The null colour leaves nothing behind: only shape and the string colour render, in the
		// order they were set.
		background.setBackgroundColor((Color) null);
		background.setBackgroundColor("#eee");
		assertEquals("{\"shape\":\"arc\",\"backgroundColor\":\"#eee\"}", background.toJSONString());

		RadialGradient gradient = new RadialGradient(0.5, 0.5, 1);
		gradient.setStops("#fff", "#000");
		gradient.addStop(0.5, "#888");
		// setStops spreads its two colours at 0 and 1, and addStop appends after them without
		// sorting, so 0.5 comes last.
		assertTrue(gradient.toJSONString().endsWith("\"stops\":[[0,\"#fff\"],[1,\"#000\"],[0.5,\"#888\"]]}"));
	}
}
