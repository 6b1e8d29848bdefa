package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;

/** heatmap.zul in a browser: the heatmap with its overlay heatmap-overlay.zul. */
class HeatmapBrowserTest extends BrowserTest {
	/** The overlay's text, its distance below the selected box, its arrow's side and how far that edge is from the box's (px). */
	private static final String OVERLAY = "var o = jq('.hoverBoxContainerOuter'), s = jq('.z-heatmapchart-selected');"
			+ " if (o.length != 1 || !s.length) return false; var b = s[0].getBoundingClientRect(), r = o[0].getBoundingClientRect(),"
			+ " side = o.find('.arrowIcon')[0].style.left ? 'left' : 'right';"
			+ " return [o.text(), Math.round(r.top - b.bottom), side, Math.round(r[side] - b[side])].join('|');";
	/** The overlay's top, left and arrow style as the composer set them. */
	private static final String STYLE = "var o = jq('.hoverBoxContainerOuter')[0], a = jq(o).find('.arrowIcon')[0];"
			+ " return o && [o.style.top, o.style.left, a.style.right].join('|');";

	@Test
	void clickedBoxOpensOverlayAndCloseIconRemovesIt() {
		open("heatmap.zul");
		assertEquals("low,mid,high", eval("return jq('.z-heatmapchart-box').toArray().map(function (b) {return b.textContent;}).join()"));
		// shaded light to dark by value: the sums of the background's red, green and blue fall
		List<?> shades = (List<?>) eval("return jq('.z-heatmapchart-box').toArray().map(function (b) {"
				+ "return getComputedStyle(b).backgroundColor.match(/\\d+/g).slice(0, 3).reduce(function (s, c) {return s + +c;}, 0);})");
		assertTrue((Long) shades.get(0) > (Long) shades.get(1) && (Long) shades.get(1) > (Long) shades.get(2), shades::toString);

		box("mid").click();
		assertView(OVERLAY, "1 mid 5 b c|15|left|0");
		box("high").click();
		assertView(OVERLAY, "2 high 9 d|15|right|0");
		driver.findElement(By.cssSelector(".hoverBoxContainerOuter .close img")).click();
		waitFor("return !jq('.hoverBoxContainerOuter, .z-heatmapchart-selected').length");
	}

	@Test
	void noOverlayZulOpensNothing() {
		open("heatmap.zul?plain");
		box("mid").click();
		waitFor("return !jq('.z-heatmapchart-selected').length");
		assertEquals(0L, eval("return jq('.hoverBoxContainerOuter').length"));
	}

	@Test
	void topAsIntegerOrDecimal() {
		open("heatmap.zul");
		assertStyle("20.5", "35.5px|3px|15px");
		assertStyle("20", "35px|3px|15px");
	}

	/** Sends onServerBoxClick with TOP as the client does; the overlay's style must become EXPECTED. */
	private void assertStyle(String top, String expected) {
		eval("zAu.send(new zk.Event(zk.$('$heatmapChartDiv'), 'onServerBoxClick', '{\"id\": 1, \"label\": \"mid\", \"value\": 5,"
				+ " \"extraData\": \"x\", \"top\": ' + arguments[0] + ', \"left\": 3, \"pos\": \"right\"}', {toServer: true}));", top);
		assertView(STYLE, expected);
	}

	/** Waits until VIEW (a function body) returns EXPECTED; compares them when it does not get there. */
	private void assertView(String view, String expected) {
		try {
			waitFor("return (function () {" + view + "})() == arguments[0]", expected);
		} catch (TimeoutException e) {
			assertEquals(expected, eval(view));
		}
	}

	private WebElement box(String label) {
		return driver.findElement(By.xpath("//div[contains(@class, 'z-heatmapchart-box') and .='" + label + "']"));
	}
}
