/*
 * Browser tests that open containers.zul and drive its containers through widget lookups and
 * Selenium clicks. The nested Composer adds listeners to box and bar that write each event's name
 * and the container's limit to the log label, so a test compares a whole sequence of server events
 * as one string. The helpers click, logged and menu each wait on a script condition before acting,
 * which keeps every step behind the previous round trip.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.Window;

/** containers.zul in a browser: IxleriaStandardContainer, IxleriaCard, IxleriaGroupbox. */
class ContainersBrowserTest extends BrowserTest {

	/** What reaches box's listeners (with its limit then) and bar's limit on Apply are written to label log. */
	public static class Composer extends SelectorComposer<Window> {
		@Wire private IxleriaStandardContainer box, bar;
		@Wire private Label log;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			for (String name : new String[] {"onRemoveWidget", "onClickSetLimit", "onMaximize", "onSaveLimit", "onCancelLimit"})
				box.addEventListener(name, e -> log.setValue(log.getValue() + name + box.getLimit() + " "));
			// This listener overwrites the log instead of appending to it, so the log keeps only
			// bar's latest Apply.
			bar.addEventListener("onSaveLimit", e -> log.setValue("limit" + bar.getLimit() + " "));
		}
	}

	/** Clicks the node that SCRIPT (an expression) gives once it is there. */
	private WebElement click(String script) {
		// waitFor polls until the expression yields a node, so the click does not run against a
		// widget that is still being drawn.
		WebElement e = (WebElement) waitFor("return " + script + ";");
		e.click();
		return e;
	}

	/** Waits until the log is LOG. */
	private void logged(String log) {
		waitFor("return zk.$('$log').getValue() == arguments[0];", log);
	}

	/** Opens the cog menu of container ID and clicks its item ITEM. */
	private void menu(String id, String item) {
		// The cog is the image inside the caption's node, and the item is then picked from the
		// visible menu items by its text.
		click("jq(zk.$('$" + id + "').caption.$n()).find('.z-image')[0]");
		click("jq('.z-menuitem:visible:contains(" + item + ")')[0]");
	}

	@Test
	void standardContainer() {
		open("containers.zul");
		String sclass = "return zk.$('$box').getSclass();";
		// The first maximize goes through the panel's max button and the next two through the
		// widget's max subnode; all three log limit 0 because no limit is set yet.
		click("jq(zk.$('$box').$n()).find('div.z-panel-max')[0]");
		logged("onMaximize0 ");
		click("zk.$('$box').$n('max')");
		logged("onMaximize0 onMaximize0 ");
		// The second toggle leaves both the maximized and expanded classes, and the third toggle
		// returns to the bare class.
		assertEquals("ixleria-standard-container  st-container-maximized st-container-expanded ", eval(sclass));
		click("zk.$('$box').$n('max')");
		logged("onMaximize0 onMaximize0 onMaximize0 ");
		assertEquals("ixleria-standard-container", eval(sclass));
		// the set limit dialog: Save stores the typed limit, Cancel keeps the old one; both reach the listeners
		menu("box", "Set Limit");
		click("jq('.z-window-modal .z-intbox')[0]").sendKeys("7");
		click("jq('.z-window-modal .z-button:contains(Save)')[0]");
		waitFor("return !jq('.z-window-modal').length;");
		menu("box", "Set Limit");
		// The reopened dialog already shows 7, which proves Save stored it; typing 99 and
		// cancelling keeps 7, as onCancelLimit7 and onRemoveWidget7 in the log show.
		WebElement limit = (WebElement) waitFor("var n = jq('.z-window-modal .z-intbox')[0]; return n && n.value == '7' && n;");
		limit.clear();
		limit.sendKeys("99");
		click("jq('.z-window-modal .z-button:contains(Cancel)')[0]");
		waitFor("return !jq('.z-window-modal').length;");
		menu("box", "Remove Widget");
		logged("onMaximize0 onMaximize0 onMaximize0 onClickSetLimit0 onSaveLimit7 onClickSetLimit7 onCancelLimit7 onRemoveWidget7 ");
		// Remove Widget detaches box, so looking up its widget gives null.
		assertEquals(null, eval("return zk.$('$box');"));
		// The odd container's caption has the non-collapsible classes, and both its second child
		// and its last child are hidden.
		assertEquals("ixleria-stcontainer-caption st-container-overflow stcontainer-breakline stContainer-noCollapsible"
				+ " false false", eval("var c = zk.$('$odd').caption; return c.getSclass() + ' '"
				+ " + c.firstChild.nextSibling.isVisible() + ' ' + c.lastChild.isVisible();"));
	}

	@Test
	void limitLayoutOnlyForContentTypesWithLimit() {
		open("containers.zul");
		// For each container, the visible values or texts in the caption's limit wrapper are
		// joined per container and separated by |.
		String limit = "return ['bar', 'pie', 'none', 'table'].map(function (id) {"
				+ "return jq(zk.$('$' + id).caption.$n()).find('.stContanier-modalLimit-wrapper :visible').toArray()"
				+ ".map(function (n) {return n.value || n.textContent;}).join();}).join('|');";
		// bar and none show the Limit label, the default 20 and Apply, while pie and table show
		// nothing.
		assertEquals("Limit,20,Apply||Limit,20,Apply|", eval(limit)); // no limit for a table
		assertEquals("88.57rem", eval("return zk.$('$pie').getWidth();"));
		WebElement intbox = click("jq(zk.$('$bar').$n()).find('input')[0]");
		intbox.clear();
		intbox.sendKeys("5");
		click("jq(zk.$('$bar').$n()).find('button')[0]");
		logged("limit5 ");
	}

	@Test
	void cardLinkInCaption() {
		open("containers.zul");
		assertEquals("Card http://x/card|Own http://x/own", eval("return ['card', 'own'].map(function (id) {"
				+ "var c = jq(zk.$('$' + id).$n()).find('.z-caption'); return c.text() + ' ' + c.find('a[href] img')"
				+ ".closest('a').attr('href');}).join('|');"));
	}

	@Test
	void groupboxArrowFollowsToggle() {
		open("containers.zul");
		String arrow = "return jq(zk.$('$group').$n()).find('.z-caption div.z-div')[0].className.split(' ')[0];";
		assertEquals("ixleria-groupbox-open", eval(arrow));
		click("zk.$('$group').caption.$n()");
		// substring(7, length - 1) strips the leading 'return ' and the trailing ';' so the arrow
		// lookup can sit inside a larger condition.
		waitFor("return !zk.$('$group').isOpen() && " + arrow.substring(7, arrow.length() - 1) + " == 'ixleria-groupbox-close';");
		click("zk.$('$group').caption.$n()");
		waitFor("return zk.$('$group').isOpen() && " + arrow.substring(7, arrow.length() - 1) + " == 'ixleria-groupbox-open';");
	}
}
