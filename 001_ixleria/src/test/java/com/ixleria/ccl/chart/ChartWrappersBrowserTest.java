package com.ixleria.ccl.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.zkoss.chart.test.BrowserTest;

/**
 * charts-wrappers.zul (ChartWrappersComposer): the chart wrappers and the timeline graph,
 * read from the drawn Highcharts charts.
 */
class ChartWrappersBrowserTest extends BrowserTest {

	@Test
	void barChartWithBaseStylingAndExport() {
		open("charts-wrappers.zul");
		assertEquals("12,38,16,20,left,16,#595959,#fff,0.7,0.8571rem", waitFor(chart("bar") + "var o = c && c.options;"
				+ " return o && [o.chart.spacingTop, o.chart.spacingRight, o.chart.spacingLeft, o.chart.spacingBottom,"
				+ " o.title.align, o.title.margin, o.title.style.color, o.chart.backgroundColor,"
				+ " o.tooltip.style['fill-opacity'], o.plotOptions.pie.dataLabels.style['font-size']].join()"));
		// the download icon as button symbol at the bottom right
		assertEquals("37,5,bottom,true,1,15", eval(chart("bar") + "var b = c.options.exporting.buttons.contextButton,"
				+ " g = c.exportSVGElements[0].element.getBoundingClientRect(), n = c.container.getBoundingClientRect();"
				+ " return [b.x, b.y, b.verticalAlign, jq(c.container).find('image').attr('href') == b.symbol.slice(4, -1)"
				+ " && b.symbol.indexOf('/images/download-icon.png') > 0, Math.round(n.right - g.right),"
				+ " Math.round(n.bottom - g.bottom)].join()"));
		// the base's export options with the bar chart's spacing merged in; only the bar chart has titleToExport
		assertEquals("16,30,2,2,false,Bars,16px,normal|16,30,,|true", eval("function e(id) {"
				+ " return zk.$('$' + id).chart.options.exporting.chartOptions;} var b = e('bar'), p = e('pie');"
				+ " return [b.chart.spacingLeft, b.chart.spacingRight, b.chart.spacingTop, b.chart.spacingBottom,"
				+ " b.title.floating, b.title.text, b.title.style.fontSize, b.legend.itemStyle.fontWeight].join()"
				+ " + '|' + [p.chart.spacingLeft, p.chart.spacingRight, p.chart.spacingTop, p.title.text].join()"
				+ " + '|' + (zk.$('$bar').chart.getSVGForExport().indexOf('<tspan>Bars</tspan>') > 0)"));
		// the legend helpers: vertical (pie) and horizontal (stacked bar chart) styles
		assertEquals("15,10,#787878,5", eval("var p = zk.$('$pie').chart.legend.options;"
				+ " return [p.symbolPadding, p.itemMarginBottom, p.itemStyle.color, zk.$('$stacked').chart.legend.options.symbolPadding]"
				+ ".join()"));
		// the bar chart: stacked bars with data labels, no legend, no value labels
		assertEquals("true,normal,true,false,false", eval(chart("bar") + "return [c.inverted,"
				+ " c.series[0].options.stacking, !!c.series[0].points[0].dataLabel, !!c.legend.display,"
				+ " c.yAxis[0].options.labels.enabled].join()"));
	}

	@Test
	void pieAndDonutCharts() {
		open("charts-wrappers.zul");
		// the pie chart: a pie with its legend; a click selects a slice
		assertEquals("pie,a,b", waitFor(chart("pie") + "return c && c.legend.display && [c.series[0].type]"
				+ ".concat(c.legend.allItems.map(function (p) {return p.name;})).join()"));
		((WebElement) eval(chart("pie") + "return c.series[0].points[1].graphic.element")).click();
		waitFor(chart("pie") + "return c.series[0].points[1].selected");
		// the donut chart: a ring of 70% with a hole of half its size; point i has colour i % 3 of the chart's three
		assertEquals("70%,50%,0.5|#111111,#222222,#333333,#111111,#222222,#333333,#111111", eval(chart("donut")
				+ "var s = c.series[0]; return [s.options.size, s.options.innerSize, s.center[3] / s.center[2]] + '|'"
				+ " + s.points.map(function (p) {return p.color;}).join()"));
		// the drilldown donut: its series only in the drilldown, opened by a click on the caller's point
		assertEquals("os|linux", eval(chart("drill") + "return c.series.map(function (s) {return s.name;}).join()"
				+ " + '|' + c.options.drilldown.series.map(function (s) {return s.name;}).join()"));
		((WebElement) eval(chart("drill") + "return c.series[0].points[0].dataLabel.element")).click();
		assertEquals("linux 2", waitFor(chart("drill") + "var s = c.series[0];"
				+ " return s.name == 'linux' && s.name + ' ' + s.points.length"));
	}

	@Test
	void lineChartWithDayBands() {
		open("charts-wrappers.zul");
		// one marker per series index, a datetime axis with 12-hour labels
		assertEquals("a,b|marker-1.png,marker-2.png|true,%I:%M %p,%I:%M %p", waitFor(chart("line") + MARKERS
				+ "return c && [markers(c), [c.xAxis[0].isDatetimeAxis, c.options.xAxis[0].dateTimeLabelFormats.minute,"
				+ " c.options.xAxis[0].dateTimeLabelFormats.hour].join()].join('|');"));
		// days 2, 3 and 4 of series a (day 1 opens none; b's day 3 is there already), colours cycled as added
		long day = ChartWrappersComposer.DAY, t = ChartWrappersComposer.T0 + day;
		assertEquals(String.format("red,green,red|%d,%d|%d,%d|%d,%d", t, t + day - 1000, t + day, t + 2 * day - 1000,
				t + 2 * day, t + 3 * day - 1000), eval(chart("line") + "var b = c.xAxis[0].plotLinesAndBands;"
						+ " return b.map(function (b) {return b.options.color;}) + '|' + b.map(function (b) {"
						+ " return [b.options.from, b.options.to];}).sort(function (x, y) {return x[0] - y[0];}).join('|')"));
		// hovering series b dims a to 0.42 opacity, leaving it restores a
		hover(chart("line") + "return c.series[1].points[0].graphic.element");
		assertEquals("rgba(124,181,236,0.42)|#434348", waitFor(chart("line") + "return c.series[0].graph.attr('stroke')"
				+ " + '|' + c.series[1].graph.attr('stroke')"));
		hover("return zk.$('$result').$n()");
		waitFor(chart("line") + "return c.series[0].graph.attr('stroke') == 'rgb(124,181,236)'");
		// setModel(ChartsModel) after render: the new series get their markers
		click("change");
		assertEquals("x,y|marker-1.png,marker-2.png", waitFor(chart("line") + MARKERS
				+ "return c.series[0].name == 'x' && markers(c)"));
	}

	@Test
	void miniGaugeAndStackedCharts() {
		open("charts-wrappers.zul");
		// the mini time line chart: only the line is drawn
		assertEquals("2,false,false,true,true,true,true,true", waitFor(chart("mini") + "return c && [c.series[0].points.length,"
				+ " !!c.legend.display, c.xAxis[0].options.labels.enabled || c.yAxis[0].options.labels.enabled,"
				+ " !c.title, !c.tooltip, !c.exportSVGElements, !c.series[0].points[0].graphic, !!c.series[0].graph].join()"));
		// the solid gauge chart: a half circle with the value 40 of 0..100 in the series colour, labelled in that colour
		assertEquals("solidgauge,-90,90,0,100,40,#FA7F11,40,rgb(250, 127, 17)", eval(chart("gauge")
				+ "var p = c.series[0].points[0], l = jq(c.container).find('.highcharts-data-labels div div div').first();"
				+ " return [c.series[0].type, c.options.pane.startAngle, c.options.pane.endAngle, c.yAxis[0].min,"
				+ " c.yAxis[0].max, p.y, p.color, l.text(), l.css('color')].join()"));
		// the stacked bar chart: stacked columns on a datetime axis, a band for the second day
		long t = ChartWrappersComposer.T0 + ChartWrappersComposer.DAY;
		assertEquals("column,normal,true," + t, eval(chart("stacked") + "return [c.series[0].type,"
				+ " c.series[0].options.stacking, c.xAxis[0].isDatetimeAxis,"
				+ " c.xAxis[0].plotLinesAndBands.map(function (b) {return b.options.from;})].join()"));
	}

	@Test
	void clientPropertiesActOnDrawnChart() {
		open("charts-wrappers.zul");
		// labelPosition top: labels after the bar end; delimiter '/': a category on two lines
		assertEquals("true|north<br>east,south-west", waitFor(chart("bar") + "return c && labels(c);"
				+ " function labels(c) {var p = c.series[0].points[0], b = p.graphic.element.getBoundingClientRect(),"
				+ " l = p.dataLabel.element.getBoundingClientRect(); return (l.left >= b.right) + '|'"
				+ " + [c.xAxis[0].ticks[0].label.textStr, c.xAxis[0].ticks[1].label.textStr];}"));
		// legendPosition bottom: a horizontal legend below
		assertEquals("horizontal,true", eval(chart("pie") + "var l = c.legend;"
				+ " return [l.options.layout, l.group.translateY >= c.plotTop + c.plotHeight].join();"));
		// subtitleFormat: the hovered point formatted, in the middle of the ring
		hover(chart("donut") + "return c.series[0].points[2].dataLabel.element");
		assertEquals("3.0", waitFor(chart("donut") + "return c.subtitle && c.subtitle.textStr"));
		assertEquals(true, eval(CENTRED));
		click("change");
		// labelPosition left: labels at the bar start; delimiter '-'; legends at the left and right side
		assertEquals("true|north/east,south<br>west", waitFor(chart("bar") + "var p = c.series[0].points[0],"
				+ " b = p.graphic.element.getBoundingClientRect(), l = p.dataLabel.element.getBoundingClientRect();"
				+ " return l.left - b.left < 5 && (true + '|' + [c.xAxis[0].ticks[0].label.textStr,"
				+ " c.xAxis[0].ticks[1].label.textStr]);"));
		waitFor("function side(id) {var c = zk.$('$' + id).chart, l = c.legend, x = l.group.translateX;"
				+ " return l.options.layout == 'vertical' && (x + l.legendWidth < c.plotLeft ? 'left'"
				+ " : x > c.plotLeft + c.plotWidth ? 'right' : null);} return side('donut') == 'left'"
				+ " && side('pie') == 'right' && zk.$('$donut').chart.series[0].center[0] < 150");
		hover(chart("donut") + "return c.series[0].points[3].dataLabel.element");
		assertEquals("4%", waitFor(chart("donut") + "return c.subtitle.textStr == '4%' && c.subtitle.textStr"));
		assertEquals(true, eval(CENTRED));
	}

	@Test
	void timelineGraph() {
		open("charts-wrappers.zul");
		// two stacked bar charts with the graph's colours: instances without, alerts with a legend
		assertEquals("bar,up,down,false|bar,high,low,mid,true|#FA7F11,#9AB576,#FED25C|true", waitFor("function d(id) {"
				+ " var c = zk.$('$timeline').$f(id).chart; return c && [c.options.chart.type].concat(c.series.map("
				+ " function (s) {return s.name;}), !!c.legend.display).join();} return d('instancesChart') && [d('instancesChart'),"
				+ " d('alertsChart'), zk.$('$timeline').$f('alertsChart').chart.series.map(function (s) {return s.color;}),"
				+ " !!zk.$('$timeline').$f('datetimeDuration').$n()].join('|')"));
		driver.findElement(By.id((String) eval("return zk.$('$timeline').$f('editButton').uuid"))).click();
		assertEquals("2024-01-01 2024-01-02 Hour", waitFor("return zk.$('$result').getValue() || false"));
	}

	/** The series names and their marker images. */
	private static final String MARKERS = "function markers(c) {return c.series.map(function (s) {return s.name;})"
			+ " + '|' + c.series.map(function (s) {return s.options.marker.symbol.match(/marker-\\d+\\.png/)[0];});} ";
	private static final String CENTRED = chart("donut") + "var s = c.series[0], n = c.container.getBoundingClientRect(),"
			+ " t = c.subtitle.element.getBoundingClientRect(); return Math.abs((t.left + t.right) / 2 - n.left - c.plotLeft"
			+ " - s.center[0]) < 3 && Math.abs((t.top + t.bottom) / 2 - n.top - c.plotTop - s.center[1]) < 6;";

	private static String chart(String id) {
		return "var c = zk.$('$" + id + "').chart; ";
	}

	private void hover(String js) {
		new Actions(driver).moveToElement((WebElement) eval(js)).perform();
	}

	private void click(String id) {
		driver.findElement(By.id((String) eval("return zk.$('$" + id + "').uuid"))).click();
	}
}
