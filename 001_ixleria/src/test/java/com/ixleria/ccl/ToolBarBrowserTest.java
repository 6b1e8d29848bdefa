/*
 * Browser tests for tool-bars.zul. The composer fills a fixed list, a tool bar, a button action
 * controller, an action button footer and a side bar, and routes their events into the log label
 * through log. click presses the Nth button inside a component and waits until the label has
 * changed, returning its new text. This lets each test compare the accumulated log after every
 * click. links and BUTTONS read rendered links and buttons back as strings, and again rebuilds the
 * controller to test that its buttons are replaced.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.Window;

class ToolBarBrowserTest extends BrowserTest {
	/**
	 * In the order of the tool bar's buttons: button b is expected to raise EVENTS.get(b).
	 */
	private static final List<String> EVENTS = List.of("onRefreshButtonClick", "onQueriesButtonClick",
			"onResourcesButtonClick", "onDBButtonClick", "onServicesButtonClick", "onLogsButtonClick");
	/**
	 * Formats each button as id:text, plus :off when it is disabled, e.g. "finish:Finish:off".
	 */
	private static final String BUTTONS = "return jq(zk.$('$' + arguments[0]).$n()).find('.z-button').toArray()"
			+ ".map(function (b) {return zk.$(b).id + ':' + b.textContent + (b.disabled ? ':off' : '');}).join(' ');";

	/** Fills every component of tool-bars.zul; what reaches the listeners is appended to label log. */
	public static class Composer extends SelectorComposer<Window> {
		@Wire private SimpleFixedList list;
		@Wire private IxleriaToolBar bar;
		@Wire private ButtonActionController toolbox;
		@Wire private ActionButtonFooter footer;
		@Wire private SideBar sidebar;
		@Wire private Label log;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			list.setToolBarmodel(List.of(new IxleriaToolBarModel("help", "~./images/close-small.png", "/help")));
			list.setWidgetPanelModel(List.of(new SimpleFixedListModel("Db", Status.ERROR, "http://x/db", "40%"),
					new SimpleFixedListModel("Web", Status.SUCCESS, "http://x/web", "95%")));
			// Logs the onClick data; simpleFixedList expects it to hold the name of the clicked
			// button's event.
			list.addEventListener(Events.ON_CLICK, e -> log(e.getData()));
			for (String name : List.of("onBack", "onNext", "onFinish"))
				win.addEventListener(name, this::log);
			for (String name : EVENTS)
				bar.addEventListener(name, this::log);
			bar.setIconFooterModels(List.of(new IxleriaToolBarModel("i1", "~./images/close-small.png", "/one"),
					new IxleriaToolBarModel("i2", "~./images/download-icon.png", "/two")));
			toolbox.setToolboxModels(List.of(new ToolBoxModel("start", "Start"), new ToolBoxModel("stop", "Stop")));
			footer.setFooterModels(List.of(new ActionButtonFooterModel("back", "Back", false, Align.LEFT),
					new ActionButtonFooterModel("finish", "Finish", true, Align.CENTER),
					new ActionButtonFooterModel("next", "Next", false)), win);
			sidebar.setSidebarModels(List.of(new SideBarModel("Select", false, "1", true),
					new SideBarModel("Configure", true, "2"), new SideBarModel("Finish", false, "3")));
		}

		private void log(Object data) {
			// Events log their name and anything else logs its string form, so the list's data and
			// the window events share one format.
			log.setValue(log.getValue() + (data instanceof Event ? ((Event) data).getName() : data) + " ");
		}

		@Listen("onClick = #again")
		public void again() {
			toolbox.setToolboxModels(List.of(new ToolBoxModel("stop", "Halt")));
		}
	}

	/** Clicks the Nth button inside the component with id PARENT and returns the log once that has changed. */
	private Object click(String parent, int n) {
		// Reads the log first, so the wait can tell a new entry from the old text.
		Object log = eval("return zk.$('$log').getValue();");
		((WebElement) eval("return jq(zk.$('$' + arguments[0]).$n()).find('.z-button')[arguments[1]];", parent, n))
				.click();
		// The script gives false while the log is unchanged and returns the new text once it
		// differs.
		return waitFor("var v = zk.$('$log').getValue(); return v != arguments[0] && v;", log);
	}

	/** The image links inside the component with id PARENT: "href image". */
	private Object links(String parent) {
		return eval("return jq(zk.$('$' + arguments[0]).$n()).find('a img').toArray().map(function (i) {"
				+ "return (jq(i).closest('a').attr('href') + ' ' + i.src.replace(/.*\\//, '')).replace(/;[^ ]*/g, '');})"
				+ ".join('|');", parent);
	}

	@Test
	void simpleFixedList() {
		open("tool-bars.zul");
		assertEquals("Db error http://x/db 40%|Web success http://x/web 95%", eval("return jq(zk.$('$list').$n())"
				+ ".find('.z-panel').toArray().map(function (n) {var p = zk.$(n);"
				+ "return [p.getTitle(), p.getSclass(), jq(n).find('a').attr('href'), jq(n).find('.z-label').text()]"
				+ ".join(' ');}).join('|');"));
		assertEquals("/help close-small.png", links("list"));
		assertEquals("onRefreshButtonClick ", click("list", 0));
		assertEquals("onRefreshButtonClick onLogsButtonClick ", click("list", 5));
	}

	@Test
	void toolBarForwardsEveryClick() {
		open("tool-bars.zul");
		assertEquals("/one close-small.png|/two download-icon.png", links("bar"));
		String log = "";
		// Two passes show that each button fires on every click, not only the first; log
		// accumulates the expected text, with 12 entries at the end.
		for (int i = 0; i < 2; i++)
			for (int b = 0; b < 6; b++)
				assertEquals(log += EVENTS.get(b) + " ", click("bar", b));
	}

	@Test
	void buttonActionControllerRebuildsOnEachSet() {
		open("tool-bars.zul");
		assertEquals("start:Start stop:Stop", eval(BUTTONS, "toolbox"));
		driver.findElement(org.openqa.selenium.By.xpath("//button[text()='again']")).click();
		waitFor("return jq(zk.$('$toolbox').$n()).find('.z-button').length == 1;");
		// Only the new model remains: id stop, label Halt.
		assertEquals("stop:Halt", eval(BUTTONS, "toolbox"));
	}

	@Test
	void actionButtonFooterForwardsOnValue() {
		open("tool-bars.zul");
		// The finish model, built with true, renders as a disabled button.
		assertEquals("back:Back finish:Finish:off next:Next", eval(BUTTONS, "footer"));
		assertEquals("onBack ", click("footer", 0));
		assertEquals("onBack onNext ", click("footer", 2));
	}

	@Test
	void sideBar() {
		open("tool-bars.zul");
		// Each row joins number and label; e.g. Select, built with true last, is visited, and
		// Configure, built with true second, is active.
		assertEquals("1Select:visited|2Configure:active|3Finish:", eval("return jq(zk.$('$sidebar').$n())"
				+ ".find('.z-hlayout').toArray().map(function (n) {return n.textContent + ':'"
				+ " + zk.$(n).getSclass().trim();}).join('|');"));
	}
}
