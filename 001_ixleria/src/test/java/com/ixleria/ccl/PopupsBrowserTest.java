/*
 * Browser tests for popups.zul. The composer fills an export button, an alert pane, an infotip
 * icon and a radio, and its again handler replaces the alert headers, the tooltip text and the
 * radio image after the page has rendered. Each test opens the page and reads the rendered result
 * through scripts. Where the again button matters, the test checks that the client follows the
 * server-side change. Listeners on the export button write into the log label, so clicks inside
 * its popup can be seen from the test.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixleria.ccl.CustomTablePane.models.AlertPaneHeaderModel;
import com.ixleria.ccl.CustomTablePane.models.CustomTableAlertPaneModel;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.A;
import org.zkoss.zul.Label;
import org.zkoss.zul.Window;

/** popups.zul in a browser: ExportButton, CustomTableAlertPane, IxleriaInfotipIcon, IxleriaRadio. */
class PopupsBrowserTest extends BrowserTest {
	/**
	 * A data URI that again gives the radio; radioImage compares only its first 14 characters.
	 */
	private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk"
			+ "YPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

	/** Fills the components; button again changes them after render. */
	public static class Composer extends SelectorComposer<Window> {
		@Wire private ExportButton export, custom;
		@Wire private CustomTableAlertPane alerts;
		@Wire private IxleriaInfotipIcon tip;
		@Wire private IxleriaRadio radio;
		@Wire private Label log;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			export.setXSLEventListener(e -> log.setValue(log.getValue() + "xls "));
			export.setCSVEventListener(e -> log.setValue(log.getValue() + "csv "));
			// The model entry follows the built-in XLS and CSV links, giving "XLS,CSV,PDF" in the
			// popup.
			export.setModel(List.of(new A("PDF")));
			// exportButton asserts that the second child widget of this custom button has no
			// children.
			custom.setCustom(true);
			alerts.setAlertPaneHeaderModels(Map.of("Alerts", List.of(new AlertPaneHeaderModel("Critical", "3"),
					new AlertPaneHeaderModel("Warn", "of", "5"),
					new AlertPaneHeaderModel("Open", "7", true, "http://x/open", "red"))));
			alerts.setAlertPaneModels(List.of(new CustomTableAlertPaneModel("Disk", "full")));
		}

		@Listen("onClick = #again")
		public void again() {
			// A one-key map replaces every header, so alertPane then sees only "Jobs Failed 1"
			// while the pane row "Disk full" stays.
			alerts.setAlertPaneHeaderModels(Map.of("Jobs", List.of(new AlertPaneHeaderModel("Failed", "1"))));
			tip.setTitle("New");
			tip.setContent("x < y");
			radio.setImgSrc(PNG);
		}
	}

	private WebElement node(String script) {
		// Runs the script through waitFor and casts the DOM node it returns to a WebElement.
		return (WebElement) waitFor("return " + script + ";");
	}

	private void again() {
		driver.findElement(org.openqa.selenium.By.xpath("//button[text()='again']")).click();
		// again sets the radio image last, so the new data:image/png source marks the end of the
		// round trip.
		waitFor("return zk.$('$radio').getImgSrc().startsWith('data:image/png');");
	}

	@Test
	void exportButton() {
		open("popups.zul");
		node("jq(zk.$('$export').$n()).find('.z-button')[0]").click();
		assertEquals("XLS,CSV,PDF", waitFor("var p = jq('.z-popup:visible'); return p.length > 0 && p.find('a').toArray()"
				+ ".map(function (a) {return a.textContent;}).join();"));
		node("jq('.z-popup:visible a:contains(XLS)')[0]").click();
		node("jq('.z-popup:visible a:contains(CSV)')[0]").click();
		waitFor("return zk.$('$log').getValue() == 'xls csv ';");
		// 0L because whole numbers come back from the browser script as Long.
		assertEquals(0L, eval("return zk.$('$custom').firstChild.nextSibling.nChildren;"));
	}

	@Test
	void alertPane() {
		open("popups.zul");
		String text = "return jq(zk.$('$alerts').$n()).find('.z-label, .z-a, .z-caption').toArray().map(function (n) {"
				+ "return n.textContent + (n.href ? '>' + n.href : '') + (n.style.color ? ':' + n.style.color : '');}).join(' ');";
		// Each node prints its text, then >href for links and :color when styled; the pane model
		// adds "Disk full" at the end.
		assertEquals("Alerts Critical 3:black Warn of 5:black Open 7>http://x/open:red Disk full", eval(text));
		again();
		assertEquals("Jobs Failed 1:black Disk full", eval(text));
	}

	@Test
	void infotipIcon() {
		open("popups.zul");
		// The third part is true when the tooltip's top lies below the icon's vertical middle,
		// that is, when the tooltip opens below the icon.
		String shown = "var t = jq('.z-tooltip:visible'), i = zk.$('$tip').firstChild.$n().getBoundingClientRect();"
				+ " return t.length > 0 && t.find('.z-tooltip-title').text() + '|' + t.find('.z-tooltip-content').text()"
				+ " + '|' + (t[0].getBoundingClientRect().top > (i.top + i.bottom) / 2);";
		WebElement icon = node("zk.$('$tip').firstChild.$n()");
		new Actions(driver).moveToElement(icon).perform();
		// text() giving back the tags means the title is shown as literal text, not as HTML.
		assertEquals("<b>T</b>|a & b|true", waitFor(shown));
		again();
		// Moving 200px away hides the tooltip first, so the next hover opens it again with the new
		// title and content.
		new Actions(driver).moveByOffset(0, 200).perform();
		waitFor("return !jq('.z-tooltip:visible').length;");
		new Actions(driver).moveToElement(icon).perform();
		assertEquals("New|x < y|true", waitFor(shown));
	}

	@Test
	void radioImage() {
		open("popups.zul");
		String img = "return jq(zk.$('$radio').$n()).find('img').attr('src').substring(0, 14);";
		// Before again the radio image is a GIF data URI.
		assertEquals("data:image/gif", eval(img));
		again();
		assertEquals("data:image/png", eval(img));
	}
}
