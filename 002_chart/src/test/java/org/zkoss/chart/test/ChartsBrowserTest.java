/*
 * Opens charts.zul, which ChartsComposer fills, and reads the drawn Highcharts object through the
 * chart field of the ZK widget. Several values are joined into one string so a single assertion
 * checks them together. waitFor keeps polling until its script gives a value and ZK is idle.
 */
package org.zkoss.chart.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * charts.zul in a browser: the drawn chart, live updates, client state, client events.
 */
class ChartsBrowserTest extends BrowserTest {
	/**
	 * Binds c to the Highcharts chart of the widget with the ZK id "chart"; the scripts that
	 * follow it use c.
	 */
	private static final String CHART = "var c = zk.$('$chart').chart; ";

	@Test
	void drawsOptions() {
		open("charts.zul");
		// "c &&" returns nothing until the chart exists, so waitFor keeps polling. The last item
		// is true once export elements have been drawn.
		assertEquals("Sales|first,second|1,2,3|4,5,6|600x400|true", waitFor(CHART + "return c && [c.title.textStr,"
				+ " c.series.map(function (s) {return s.name;}), c.series[0].yData, c.series[1].yData,"
				+ " c.chartWidth + 'x' + c.chartHeight, !!c.exportSVGElements.length].join('|')"));
		// Six rects come from three columns in each of the two series.
		assertEquals("Sales 6", eval("var n = jq(zk.$('$chart'));"
				+ " return n.find('.highcharts-title').text() + ' ' + n.find('.highcharts-series rect').length"));
		// the export menu's PNG download, made in the browser
		eval(CHART + "Highcharts.downloadURL = function (url, name) {window.exported = name;}; c.exportChartLocal();");
		// downloadURL is replaced, so the export records its file name instead of saving a file.
		assertEquals("chart.png", waitFor("return window.exported || false"));
		// options set again: drawn anew
		eval("zk.$('$chart').setOptions({title: {text: 'Again'}, series: [{data: [1]}]})");
		// One series and a single svg show that the old drawing was replaced, not kept beside the
		// new one.
		assertEquals("Again 1 1", eval(CHART + "return [c.title.textStr, c.series.length, jq(zk.$('$chart')).find('svg').length].join(' ')"));
	}

	@Test
	void followsServerChanges() {
		open("charts.zul");
		// Keeps the first chart object so that the check below can tell an in-place update from a
		// redraw.
		waitFor(CHART + "return !!(window.drawn = c)");
		click("change");
		// The title check returns false until the change has arrived. After point 0 becomes 7 and
		// point 2 is removed, the data reads 7,2; the band and the pie slice come from the same
		// button.
		assertEquals("true|7,2|true|1|true", waitFor(CHART + "return c.title.textStr == 'Changed' && [c === drawn,"
				+ " c.series[0].yData, c.series[0].data[1].selected, c.yAxis[0].plotLinesAndBands.length,"
				+ " zk.$('$pie').chart.series[0].data[0].sliced].join('|')"));
	}

	@Test
	void returnsClientState() {
		open("charts.zul");
		click("state");
		// The composer asks the client for chartWidth; its answer fills the label.
		assertEquals("width 600", waitFor("return zk.$('$result').getValue() || false"));
	}

	@Test
	void sendsClientEvents() {
		open("charts.zul");
		((WebElement) waitFor(CHART + "return c && c.series[0].data[1].graphic.element")).click();
		assertEquals("onPlotClick 0 1 b 2", waitFor("return zk.$('$result').getValue() || false"));
		click("change");
		((WebElement) waitFor(CHART + "var b = c.yAxis[0].plotLinesAndBands[0]; return b && b.svgElem.element")).click();
		assertEquals("band onClick", waitFor("return zk.$('$result').getValue().startsWith('band') && zk.$('$result').getValue()"));
	}

	private void click(String id) {
		// ZK ids are not DOM ids, so the widget's uuid gives the element to click.
		driver.findElement(By.id((String) eval("return zk.$('$" + id + "').uuid"))).click();
	}
}
