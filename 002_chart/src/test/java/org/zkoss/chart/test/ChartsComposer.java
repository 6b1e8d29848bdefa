/*
 * Fills a two-series column chart and a pie once the components are wired, then answers the
 * buttons: "change" updates, selects, removes, slices and adds a clickable band, and "state" reads
 * a value from the client.
 */
package org.zkoss.chart.test;

import java.util.Arrays;
import java.util.Map;

import org.zkoss.chart.Charts;
import org.zkoss.chart.ChartsEvents;
import org.zkoss.chart.PlotBand;
import org.zkoss.chart.Point;
import org.zkoss.chart.Series;
import org.zkoss.json.JavaScriptValue;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;

/**
 * charts.zul: a column chart of two series and a pie; the buttons change them on the server.
 */
public class ChartsComposer extends SelectorComposer<Component> {
	@Wire
	private Charts chart;
	@Wire
	private Charts pie;
	@Wire
	private Label result;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		chart.getTitle().setText("Sales");
		chart.getXAxis().setCategories(Arrays.asList("a", "b", "c"));
		chart.getYAxis().setMax(30);
		chart.getYAxis().setTickInterval(10);
		// Turns Highcharts animation off through a raw JavaScript value, so points sit in their
		// final places as soon as they are drawn.
		chart.getPlotOptions().getSeries().addExtraAttr("animation", new JavaScriptValue("false"));
		chart.getSeries(0).setName("first");
		chart.getSeries(0).setData(1, 2, 3);
		chart.getSeries(1).setName("second");
		chart.getSeries(1).setData(4, 5, 6);
		pie.getSeries().setData(Arrays.asList(new Point("x", 1), new Point("y", 2)));
		// The label text, such as "onPlotClick 0 1 b 2", is what the browser test compares.
		chart.addEventListener(ChartsEvents.ON_PLOT_CLICK, e -> {
			Map<?, ?> data = (Map<?, ?>) e.getData();
			result.setValue(e.getName() + " " + data.get("seriesIndex") + " " + data.get("pointIndex")
					+ " " + data.get("category") + " " + data.get("y"));
		});
	}

	@Listen("onClick = #change")
	public void change() {
		Series series = chart.getSeries(0);
		// Point 0 becomes 7 and point 2 is dropped, so the browser sees 7,2 with point 1 selected.
		series.getPoint(0).update(7);
		series.getPoint(1).select();
		series.getPoint(2).remove();
		pie.getSeries().getPoint(0).slice();
		PlotBand band = new PlotBand(20, 30, "#ffeecc");
		// This server-side listener on the band is what the browser's click on the band's SVG
		// reaches.
		band.addEventListener(Events.ON_CLICK, e -> result.setValue("band " + e.getName()));
		chart.getYAxis().addPlotBand(band);
		chart.getTitle().setText("Changed");
	}

	@Listen("onClick = #state")
	public void state() {
		// The client value arrives later as the callback event's data, giving "width 600".
		chart.getPlotData().getClientState("chartWidth", e -> result.setValue("width " + e.getData()));
	}
}
