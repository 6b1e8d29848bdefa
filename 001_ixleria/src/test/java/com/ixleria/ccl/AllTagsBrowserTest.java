package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.zkoss.chart.test.BrowserTest;

class AllTagsBrowserTest extends BrowserTest {

	@Test
	void everyTagRenders() {
		open("all-tags.zul");
		// every child of the window has a widget and a DOM node: each template was found and drawn
		assertEquals(0L, eval("var w = zk.$('$root'), n = 0; for (var c = w.firstChild; c; c = c.nextSibling)"
				+ " if (!c.$n()) n++; return n;"));
		// the eight chart tags and the two charts of the timeline graph are drawn by Highcharts
		assertEquals(10L, eval("return jq('.highcharts-container').length;"));
	}
}
