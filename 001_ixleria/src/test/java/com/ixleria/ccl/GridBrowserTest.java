/*
 * Browser tests for the two grids of grid.zul, driven by jQuery expressions evaluated in the page.
 * The helpers js, click and type wrap eval, clicking and page-size typing, and click and type end
 * with waitFor on a trivially true script before the next read. The tests cover header menus and
 * their custom events, column dragging across pages, page-size limits, column visibility items and
 * the disabled state that GridComposer toggles.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.zkoss.chart.test.BrowserTest;

class GridBrowserTest extends BrowserTest {
	/** The items of the open header menu, a checked one marked with +. */
	private static final String MENU = "jq('.grid-dropdown:visible .z-menuitem').toArray().map(function (n) {"
			+ "return n.textContent + (jq(n).hasClass('z-menuitem-checked') ? '+' : '');}).join()";
	/**
	 * Page-count text of the first paging bar, e.g. ' / 2'.
	 */
	private static final String PAGES = "jq('.grid-paging .z-paging-text').first().text()";

	private Object js(String expression) {
		return eval("return " + expression);
	}

	private void click(String element) {
		((WebElement) js(element)).click();
		waitFor("return true");
	}

	private void type(String size) {
		WebElement input = (WebElement) js("jq('.grid-page-size input')[0]");
		input.clear();
		// TAB leaves the field so the typed size is committed.
		input.sendKeys(size + Keys.TAB);
		waitFor("return true");
	}

	@Test
	void gridPagesItsRowsWithHeaderMenusAndDragging() {
		open("grid.zul");
		// the models set after compose: 12 rows, 5 a page, with or without custom page size
		assertEquals("12 total rows / 3,12 total rows / 3", js("jq('.ixleria-grid-footer').toArray()"
				+ ".map(function (n) {return n.textContent;}).join()"));
		click("zk.$('$hName').$n()");
		assertEquals("Edit,Drop it,Name+,Value+", js(MENU));
		// The first item is the custom Edit event, and its data string shows up in label sent.
		click("jq('.grid-dropdown .z-menuitem')[0]");
		assertEquals("edit", js("zk.$('$sent').getValue()"));
		// dragged on page 2: the cells of every page follow the headers
		click("jq('.grid-paging .z-paging-next')[0]");
		// A small move after the press starts the drag before the pointer is released over hName.
		new Actions(driver).clickAndHold((WebElement) js("zk.$('$hValue').$n()")).moveByOffset(10, 5)
				.moveToElement((WebElement) js("zk.$('$hName').$n()")).release().perform();
		waitFor("return true");
		assertEquals("Value,Name,Id", js("jq('.z-listheader').toArray().map(function (n) {return n.textContent.trim();}).join()"));
		// Page 2 at 5 rows a page holds rows 5 to 9, and each row's cell text now follows the
		// Value, Name, Id order.
		assertEquals("v5n5i5,v6n6i6,v7n7i7,v8n8i8,v9n9i9", js("jq('.z-listitem', zk.$('$grid').$n()).toArray()"
				+ ".map(function (n) {return n.textContent.trim();}).join()"));
	}

	@Test
	void customEventsComeFirstAndAHeaderWithoutThemGetsNone() {
		open("grid.zul");
		click("zk.$('$hName').$n()");
		assertEquals("ccl-grid-listheader-inactive", js("zk.$('$hName').getSclass()"));
		click("jq('.grid-dropdown .z-menuitem')[1]");
		assertEquals("drop", js("zk.$('$sent').getValue()"));
		click("zk.$('$hValue').$n()");
		// hValue's menu has no custom items, only the visibility items.
		assertEquals("Name+,Value+", js(MENU));
		assertEquals("ccl-grid-listheader-active", js("zk.$('$hName').getSclass()")); // the menu acts on its own header only
		Object openImage = js("zk.$('$hValue').getImage()");
		click("zk.$('$hValue').$n()");
		// Clicking hValue again leaves no menu open and changes its image, while its sclass stays
		// active.
		assertEquals("", js(MENU));
		assertEquals("ccl-grid-listheader-active", js("zk.$('$hValue').getSclass()"));
		assertNotEquals(openImage, js("zk.$('$hValue').getImage()"));
	}

	@Test
	void pageSizeFollowsTheSpinnerWithinTheTotal() {
		open("grid.zul");
		// One spinner step raises the page size from 5 to 6, and 12 rows at 6 a page make 2 pages.
		click("jq('.grid-page-size .z-spinner-up')[0]");
		click("jq('.ixleria-grid-footer .z-label')[0]");
		assertEquals(" / 2", js(PAGES));
		// 13 is more than the 12 rows, so a message box warns and is then dismissed.
		type("13");
		assertTrue(js("jq('.z-messagebox').text()").toString().contains("Please enter a number less than or equal to  12"));
		click("jq('.z-messagebox-window .z-button')[0]");
		// 17 lies outside the spinner's 1 to 15 range, so only the error box appears, no message
		// box opens and the page count stays at 2.
		type("17");
		assertEquals(List.of("Out of range: 1 - 15", " / 2", 0L), js("[jq('.z-errorbox').text(), " + PAGES
				+ ", jq('.z-messagebox').length]"));
	}

	@Test
	void visibilityItemsHideAndShowTheirColumn() {
		open("grid.zul");
		// The check covers both the header's visibility and the width of a v0 cell, so the column
		// must also disappear in the body.
		String shown = "[zk.$('$hValue').isVisible(), jq('.z-listcell:contains(v0)')[0].offsetWidth > 0]";
		click("zk.$('$hName').$n()");
		click("jq('.grid-dropdown .z-menuitem:contains(Value)')[0]");
		assertEquals(List.of(false, false), js(shown));
		click("zk.$('$hId').$n()");
		// Value has lost its check mark in another header's menu after being hidden there.
		assertEquals("Name+,Value", js(MENU));
		click("jq('.grid-dropdown .z-menuitem:contains(Value)')[0]");
		assertEquals(List.of(true, true), js(shown));
	}

	@Test
	void disabledGridOpensNoMenu() {
		open("grid.zul");
		// Selecting one of the 12 rows in the multiple-selection grid gives the checkable header
		// its partial state, and deselecting clears it.
		String indeterminate = "jq('.z-listheader-checkable').hasClass('grid-indeterminate')";
		click("jq('.z-listitem')[1]");
		assertEquals(true, js(indeterminate));
		click("jq('.z-listitem')[1]");
		assertEquals(false, js(indeterminate));
		String state = "[zk.$('$grid').getSclass(), zk.Widget.$(jq('.ixleria-grid-footer')[0]).getSclass(),"
				+ " jq('.grid-page-size input').prop('disabled')]";
		click("zk.$('$disable').$n()");
		// Disabling adds ixleria-grid-disabled to both the grid and the footer and disables the
		// page-size input; enabling removes these again.
		assertEquals(List.of("ixleria-grid ixleria-grid-disabled", "ixleria-grid-footer ixleria-grid-disabled", true), js(state));
		click("zk.$('$hName').$n()");
		// No menu opens on a header while the grid is disabled.
		assertEquals("", js(MENU));
		click("zk.$('$disable').$n()");
		assertEquals(List.of("ixleria-grid ", "ixleria-grid-footer", false), js(state));
		click("zk.$('$hName').$n()");
		assertEquals("Edit,Drop it,Name+,Value+", js(MENU));
	}
}
