/*
 * Browser tests for nav.zul, where the nested composer gives the navigation bar three models and
 * the tab panel two. The tests then read the rendered anchors and tabs back through scripts run in
 * the browser. links turns every matching anchor into "text href class", so one string comparison
 * covers a whole bar. The clicks check that the bar and the tabs both bring up the second panel.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Window;

class NavigationBrowserTest extends BrowserTest {

	public static class Composer extends SelectorComposer<Window> {
		@Wire private NavigationBar nav;
		@Wire private TabPanel tabs;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			// The navigation hrefs carry the context path, which links strips again, so the
			// expected strings hold under any deployment path.
			String app = Executions.getCurrent().getContextPath();
			nav.setNavigationModels(List.of(new NavigationModel("Home", app + "/tab-panel-one.zul", true, true, 3),
					new NavigationModel("Hidden", app + "/hidden.zul", false, false, 1),
					new NavigationModel("Other", app + "/tab-panel-two.zul", false, true)));
			tabs.setTabPanelModel(List.of(new TabPanelModel("One", "tab-panel-one.zul"),
					new TabPanelModel("Two", "tab-panel-two.zul")));
		}
	}

	/** The links that SELECTOR finds: "text href class", the href less the context path ZK's A puts back. */
	private Object links(String selector) {
		return eval("return jq(arguments[0]).toArray().map(function (a) {"
				+ "return [a.textContent, zk.$(a).getHref(), zk.$(a).getSclass()].join(' ')"
				+ ".replace(zk.contextURI + '/', '/').replace(/;\\S*/, '');})"
				+ ".join('|');", selector);
	}

	@Test
	void navigationBar() {
		open("nav.zul");
		// Only Home and Other are expected, so the model built with false as its fourth argument
		// does not render; the 3 follows Home's label as "Home3", and current-page marks Home.
		assertEquals("Home3 /tab-panel-one.zul current-page|Other /tab-panel-two.zul ", links(".z-hlayout a"));
		driver.findElement(By.linkText("Other")).click();
		waitFor("return document.body.textContent.indexOf('second panel') >= 0;");
	}

	@Test
	void anchorHrefs() {
		open("nav.zul");
		assertEquals("relative /tab-panel-one.zul |absolute http://x/a.zul |unparsable  ",
				links(".z-window-content > a"));
	}

	@Test
	void tabPanel() {
		open("nav.zul");
		assertEquals("One Two", eval("return jq('.z-tab').toArray().map(function (t) {return t.textContent;}).join(' ');"));
		assertEquals("first panel", eval("return jq('.z-tabpanel:visible').text().trim();"));
		driver.findElement(By.xpath("//*[@class='z-tab-text' and text()='Two']")).click();
		assertEquals("second panel", waitFor("return jq('.z-tabpanel:visible').text().trim();"));
	}
}
