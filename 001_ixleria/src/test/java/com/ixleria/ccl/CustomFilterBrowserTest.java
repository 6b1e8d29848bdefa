/*
 * Browser tests for the filter dialog that the nested Composer builds. The open and saved buttons
 * each create a CustomFilter over three filter components keyed Name, Size and Done, with either
 * no saved filters or a saved Size filter. The onOK listener writes the saved filter name and keys
 * to the log, and the tests wait on that text. Helpers read the dialog's rows back as compact text
 * and add rows or choose keys through the dropdown popup, so each test can state the whole dialog
 * in one string.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

/** custom-filter.zul in a browser: the CustomFilter dialog with FilterComposer. */
class CustomFilterBrowserTest extends BrowserTest {

	/** Opens the dialog on the window; the saved model reaches label log. */
	public static class Composer extends SelectorComposer<Window> {
		@Wire private Window win;
		@Wire private Label log;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			win.addEventListener("onOK", e -> {
				CustomFilterModel m = (CustomFilterModel) e.getData();
				// Only the name and key set are logged, e.g. 'Mine [Name]' after one Name filter
				// is saved.
				log.setValue(m.getFilterName() + " " + m.getUserSelectedFilters().keySet());
			});
		}

		private void open(String name, Map<String, Component> saved) {
			// The LinkedHashMap keeps Name, Size and Done in insertion order, and the dropdown
			// offers them in that order.
			Map<String, Component> filters = new LinkedHashMap<>();
			filters.put("Name", new Textbox());
			filters.put("Size", new Intbox());
			filters.put("Done", new Checkbox("done"));
			CustomFilter filter = new CustomFilter();
			filter.setDynamicProperty("FilterDataModel", new CustomFilterModel(name, filters, saved, win));
			win.appendChild(filter);
			filter.afterCompose();
		}

		@Listen("onClick = #open")
		public void open() {
			// With no name and no saved filters the dialog opens with no rows, as the first rows()
			// check in filterDialog expects.
			open(null, null);
		}

		/** The filters the application saved: the dialog edits them only on Save. */
		private final Map<String, Component> saved = new LinkedHashMap<>(Map.of("Size", new Intbox(4)));

		@Listen("onClick = #saved")
		public void saved() {
			// The same saved map is passed at every opening, so an edit that a Cancel failed to
			// undo would show at the next opening; filterDialog checks that it does not.
			open("Mine", saved);
		}
	}

	private void click(String label) {
		// Matches any element whose direct text equals the label exactly.
		driver.findElement(By.xpath("//*[text()='" + label + "']")).click();
	}

	/** Opens the dialog through BUTTON. */
	private void dialog(String button) {
		click(button);
		// The dialog counts as open once a grid is present in the page.
		waitFor("return jq('.z-grid').length > 0;");
	}

	/** The rows of the dialog: "key(, disabled)[filter component]" each. */
	private Object rows() {
		// Each row yields its dropdown's value, ',off' when that dropdown is disabled, and in
		// brackets the widget name and value or text of each filter component, e.g.
		// 'Name,off[textbox:abc]'.
		return eval("return jq('.z-row').toArray().map(function (r) {var d = zk.$(jq(r).find('.ixleria-dropdownlist')[0]);"
				+ "return d.getValue() + (d.isDisabled() ? ',off' : '') + '[' + jq(r).find('.z-div').children().toArray()"
				+ ".map(function (n) {return zk.$(n).widgetName + ':' + (n.value || n.textContent);}).join() + ']';}).join(' ');");
	}

	/** Clicks Add and returns the keys the new row's dropdown offers. */
	private Object add() {
		// The current row count is the index of the row that Add creates, so the wait targets
		// exactly the new row before its input is clicked to open the dropdown.
		int rows = ((Number) eval("return jq('.z-row').length;")).intValue();
		click("Add filter");
		((WebElement) waitFor("return jq('.z-row')[arguments[0]];", rows)).findElement(By.tagName("input")).click();
		return waitFor("var p = jq('.ixleria-dropdownlist-popup:visible'); return p.length > 0 && p.find('.z-comboitem')"
				+ ".toArray().map(function (i) {return i.textContent;}).join();");
	}

	/** Chooses KEY in the open dropdown and waits until the copy of its filter shows. */
	private void choose(String key) {
		((WebElement) waitFor("return jq('.ixleria-dropdownlist-popup:visible .z-comboitem:contains(' + arguments[0] + ')')[0];",
				key)).click();
		// Choosing a key puts its filter component into the last row, and waiting for a child
		// there keeps the next step behind the server's reply.
		waitFor("return jq('.z-row').last().find('.z-div').children().length > 0;");
	}

	@Test
	void filterDialog() {
		open("custom-filter.zul");
		dialog("open");
		assertEquals("", rows());
		assertEquals("Name,Size,Done", add());
		choose("Name");
		driver.findElement(By.cssSelector(".z-row .z-textbox")).sendKeys("abc");
		driver.findElement(By.cssSelector(".z-hlayout .z-textbox")).sendKeys("Mine");
		// Once a key is chosen its dropdown is disabled, hence ',off' after Name.
		assertEquals("Name,off[textbox:abc]", rows());
		click("Save");
		waitFor("return zk.$('$log').getValue() == 'Mine [Name]' && !jq('.z-grid').length;");
		dialog("saved");
		assertEquals("Size,off[intbox:4]", rows());
		assertEquals("Mine", eval("return jq('.z-hlayout .z-textbox').val();"));
		// The only saved row is removed and the dialog is then cancelled; the saved map must keep
		// its Size filter.
		eval("jq('.z-row .filter-close-icon')[0].click();");
		waitFor("return !jq('.z-row').length;");
		click("Cancel");
		waitFor("return !jq('.z-grid').length;");
		dialog("saved");
		assertEquals("Size,off[intbox:4]", rows()); // the cancelled removal left the saved filters as they were
	}

	@Test
	void rowRemovedBeforeAKeyIsChosen() {
		open("custom-filter.zul");
		dialog("open");
		click("Add filter");
		// The row is removed while its dropdown is still empty, and afterwards all three keys must
		// be offered again.
		waitFor("return jq('.z-row .filter-close-icon')[0];");
		eval("jq('.z-row .filter-close-icon')[0].click();");
		waitFor("return !jq('.z-row').length;");
		assertEquals("Name,Size,Done", add());
	}

	@Test
	void filterKeysOfferedAgainAfterRemoval() {
		open("custom-filter.zul");
		dialog("open");
		add();
		choose("Name");
		// Each chosen key drops out of the next row's choices, and with one key left Add filter
		// becomes disabled.
		assertEquals("Size,Done", add());
		choose("Size");
		assertEquals("Done", add());
		assertEquals(true, eval("return zk.$(jq('.z-a:contains(Add filter)')[0]).isDisabled();"));
		choose("Done");
		eval("jq('.z-row .filter-close-icon')[0].click();"); // the link shows an icon of the application's theme only
		// Removing the Name row re-enables Add filter, keeps the other two rows in order and
		// offers Name again.
		waitFor("return jq('.z-row').length == 2 && !zk.$(jq('.z-a:contains(Add filter)')[0]).isDisabled();");
		assertEquals("Size,off[intbox:] Done,off[checkbox:done]", rows());
		assertEquals("Name", add());
	}

	@Test
	void emptyNameIsAnError() {
		open("custom-filter.zul");
		dialog("open");
		click("Save");
		// Saving without typing a name shows this error box.
		assertEquals("Name cannot be empty", waitFor("return jq('.z-errorbox:visible').text() || null;"));
	}
}
