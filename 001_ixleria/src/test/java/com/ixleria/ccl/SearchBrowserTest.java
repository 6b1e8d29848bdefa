/*
 * Browser tests for search.zul, driven through the named parts of each search widget. w builds a
 * script reaching part PART of the widget with id ID, and node and input turn such scripts into
 * Selenium elements. state and multi build scripts that sum up the text field, the visible buttons
 * and the selection as one string. expect polls until a script reaches the expected string and
 * then asserts it, so every check waits for the server round trip. SearchComposer logs onSearch,
 * onClose and onSelectListbox as "id.name:event ", which LOG reads.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.zkoss.chart.test.BrowserTest;

/**
 * search.zul in a browser: IxleriaSearch, IxleriaDropdownSearch, IxleriaDropdownButton.
 */
class SearchBrowserTest extends BrowserTest {
	/** Script: the events logged by the page. */
	private static final String LOG = "zk.$('$log').getValue().trim()";

	@Test
	void search() {
		open("search.zul");
		input("search").sendKeys("ap");
		// the list offers what starts with the text; the close button replaces the search button
		assertEquals("apple,apricot|ap|close", waitFor("var b = " + w("search", "searchCombobox") + "; return b.nChildren == 2"
				+ " && b.firstChild.getLabel() + ',' + b.lastChild.getLabel() + '|' + " + state("search")));
		input("search").sendKeys(Keys.ENTER);
		click("search", "closeButton");
		// ENTER raises onSearch as onOK, and the close button raises onClose as onClick.
		expect("search.onSearch:onOK search.onClose:onClick", LOG);
		expect("|search", state("search"));
		// the advanced popup lists the model; the chosen items fill the box
		click("search", "advancedButton");
		assertEquals("apple,apricot,banana", waitFor("var l = " + w("search", "searchList") + "; return l.isRealVisible()"
				+ " && [l.firstChild, l.firstChild.nextSibling, l.lastChild].map(function (i) {return i.getLabel();}).join()"));
		node(w("search", "searchList") + ".firstChild").click();
		// CONTROL+click adds banana to apple instead of replacing it, so the box shows
		// "apple,banana".
		new Actions(driver).keyDown(Keys.CONTROL).click(node(w("search", "searchList") + ".lastChild")).keyUp(Keys.CONTROL).perform();
		expect("apple,banana|close", state("search"));
		click("search", "advancedClearBtn");
		expect("|search", state("search"));
		click("search", "advancedSearchBtn");
		click("search", "searchButton");
		// The advanced search button and the search button each log onSearch as onClick, after the
		// entries kept from the start of the test.
		expect("search.onSearch:onOK search.onClose:onClick search.onSearch:onClick search.onSearch:onClick", LOG);
	}

	@Test
	void searchWidthsAndDisabled() {
		open("search.zul");
		// the list is 6.125rem (98px) wider than the box
		assertEquals("26.125rem 26.125rem 298px 298px", eval("return [" + w("search", "searchList") + ".getWidth(), "
				+ w("search", "advancedBtnLayout") + ".getWidth(), " + w("plain", "searchList") + ".getWidth(), "
				+ w("plain", "advancedBtnLayout") + ".getWidth()].join(' ')"));
		// plain is expected to be disabled: its wrapper gets the -dsd sclass and all four parts
		// report isDisabled true.
		assertEquals("search-box-wrapper-dsd true true true true", eval("return [" + w("plain", "searchBoxWrapper")
				+ ".getSclass()].concat(['searchCombobox', 'searchButton', 'closeButton', 'advancedButton'].map(function (p) {"
				+ "return zk.$('$plain').$f(p).isDisabled();})).join(' ')"));
	}

	@Test
	void dropdownSearch() {
		open("search.zul");
		// The info label counts the three model entries.
		assertEquals("3 total list items", eval("return " + w("single", "dropdownInfoLabel") + ".getValue()"));
		click("single", "advancedButton");
		// The script gives false until the list is visible, so the click waits for the popup to
		// open.
		node(w("single", "searchList") + ".isRealVisible() && " + w("single", "searchList") + ".lastChild").click();
		expect("banana|close", state("single"));
		click("single", "closeButton");
		// A pick in the dropdown search raises onSearch as onSelect.
		expect("single.onSearch:onSelect single.onClose:onClick", LOG);
		expect("|search", state("single"));
		input("single").sendKeys("x");
		expect("x|close", state("single"));
	}

	@Test
	void dropdownSearchSelectAll() {
		open("search.zul");
		String all = w("multi", "selectAll"), list = w("multi", "searchList");
		// Empty text, search button shown, select all unchecked and filter disabled while nothing
		// is selected.
		expect("0 items selected||search|false|true", multi());
		click("multi", "advancedButton");
		node(list + ".isRealVisible() && " + all).click();
		expect("3 items selected|apple,apricot,banana|close|true|false", multi());
		// CONTROL+click on the second item deselects apricot, which also unchecks select all and
		// leaves 2 selected.
		new Actions(driver).keyDown(Keys.CONTROL).click(node(list + ".firstChild.nextSibling")).keyUp(Keys.CONTROL).perform();
		expect("2 items selected|apple,banana|close|false|false", multi());
		// select all toggles: one click selects all three, and the next clears them all.
		node(all).click();
		expect("3 items selected|apple,apricot,banana|close|true|false", multi());
		node(all).click();
		expect("0 items selected||search|false|true", multi());
		// close resets the selection
		node(list + ".firstChild").click();
		expect("1 items selected|apple|close|false|false", multi());
		click("multi", "closeButton");
		expect("0 items selected||search|false|true", multi());
		// Checks on the client that close emptied the list selection itself, not only the label
		// and the text.
		assertEquals(0L, eval("return " + list + ".getSelectedItems().length"));
	}

	@Test
	void dropdownButton() {
		open("search.zul");
		click("dd", "dropdownButton");
		// below the button, as wide as it
		assertEquals(true, waitFor("var p = " + w("dd", "dropdownPopup") + ".$n(), b = " + w("dd", "dropdownButton") + ".$n();"
				+ " return jq(p).is(':visible') && p.style.width == jq(b).outerWidth() + 'px'"
				+ " && Math.abs(p.getBoundingClientRect().top - b.getBoundingClientRect().bottom) < 2"));
		node(w("dd", "dropdownListbox") + ".lastChild").click();
		expect("dd.onSelectListbox:onSelect", LOG);
		assertEquals(3L, eval("return jq(" + w("ddm", "dropdownListbox") + ".$n()).find('.z-listitem-checkable').length"));
		click("ddd", "dropdownButton");
		assertEquals(true, waitFor("return !jq(" + w("ddd", "dropdownPopup") + ".$n()).is(':visible')"));
	}

	/** Script: "info|text|shown buttons|select all checked|filter disabled" of the multiple dropdown search. */
	private String multi() {
		return "[" + w("multi", "dropdownInfoLabel") + ".getValue(), " + state("multi") + ", " + w("multi", "selectAll") + ".isChecked(), "
				+ w("multi", "advancedFilterButton") + ".isDisabled()].join('|')";
	}

	/** Waits until SCRIPT (an expression) gives EXPECTED, then asserts it. */
	private void expect(String expected, String script) {
		try {
			// arguments[0] passes EXPECTED as a script argument, so quotes in it need no escaping.
			waitFor("return " + script + " == arguments[0]", expected);
		} catch (TimeoutException e) {
			// the assertion shows what it is
		}
		// When the wait succeeded this repeats the same check; after a timeout it reports the
		// actual value.
		assertEquals(expected, eval("return " + script));
	}

	/** Script: the widget PART of the macro ID. */
	private String w(String id, String part) {
		// e.g. w("multi", "selectAll") gives zk.$('$multi').$f('selectAll'): the widget with id
		// multi, then its part named selectAll.
		return "zk.$('$" + id + "').$f('" + part + "')";
	}

	private WebElement node(String widget) {
		return (WebElement) waitFor("return " + widget + ".$n()");
	}

	private WebElement input(String id) {
		// getInputNode gives the text field inside the combobox, which is where keys must be sent.
		return (WebElement) waitFor("return " + w(id, "searchCombobox") + ".getInputNode()");
	}

	private void click(String id, String part) {
		node(w(id, part)).click();
	}

	/** Script: "text|shown buttons" of the search component ID. */
	private String state(String id) {
		// e.g. "ap|close" while text is typed and "|search" when the field is empty.
		return "(" + w(id, "searchCombobox") + ".getInputNode().value + '|' + (jq(" + w(id, "searchButton") + ".$n()).is(':visible') ? 'search' : '')"
				+ " + (jq(" + w(id, "closeButton") + ".$n()).is(':visible') ? 'close' : ''))";
	}
}
