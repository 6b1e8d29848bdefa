/*
 * Checks how CclUtils.addCwfOverridesForComponent reshapes components. The composer passes every
 * child of the cwf layout through it, and one test reads each child's id, zclass, sclass, mold and
 * autodrop back from the browser. Another test applies it to a chosen box built in Java without
 * any page. The last test checks that the plain subclasses render as their base widgets and that a
 * check and an autocomplete entry reach the server.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.zkoss.chart.test.BrowserTest;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.Window;

import com.ixleria.ccl.utils.CclUtils;

class PlainTagsBrowserTest extends BrowserTest {

	public static class Composer extends SelectorComposer<Window> {
		@Wire private Hlayout cwf;
		@Wire private Check plainCheck;
		@Wire private AutocompleteTextbox ac;
		@Wire private Label log;

		@Override
		public void doAfterCompose(Window win) throws Exception {
			super.doAfterCompose(win);
			// Runs after wiring, so the overrides act on children already created from the zul.
			for (Component c : cwf.getChildren())
				CclUtils.addCwfOverridesForComponent(c);
		}

		@Listen("onCheck = #plainCheck; onChange = #ac")
		public void log() {
			// Overwritten on each event rather than appended, so the label holds the latest
			// "checked value" pair, e.g. "true beta".
			log.setValue(plainCheck.isChecked() + " " + ac.getValue());
		}
	}

	@Test
	void cwfOverrides() {
		open("plain-tags.zul");
		// An empty slot between two spaces is an empty sclass, and a trailing empty slot comes
		// from widgets without isAutodrop, where the && gives undefined and join prints nothing.
		assertEquals("dropdown ixleria-dropdownlist  default true|check z-checkbox ixleria-checkbox default "
				+ "|anchor z-a hyperlink default |picker z-datetime-picker ixleria-datetimepicker default "
				+ "|groupbox ixleria-groupbox  3d |intbox ixleria-textbox  default |radio z-radio ixleria-radio default "
				+ "|autocomplete autocomplete-textbox  default true|search search-box  default true"
				+ "|textbox ixleria-textbox  default |chosen ixleria-chosenbox  default ", eval("var r = [];"
				+ " for (var w = zk.$('$cwf').firstChild; w; w = w.nextSibling) r.push([w.id, w.getZclass(), w.getSclass(), w.getMold(), w.isAutodrop && w.isAutodrop()].join(' '));"
				+ " return r.join('|');"));
	}

	@Test
	void chosenBoxMadeInJavaTakesTheOverrides() {
		IxleriaChosenBox chosen = new IxleriaChosenBox();
		CclUtils.addCwfOverridesForComponent(chosen);
		assertEquals("ixleria-chosenbox default zul.wgt.Div", chosen.getZclass() + " " + chosen.getMold() + " " + chosen.getWidgetClass());
	}

	@Test
	void plainSubclassesBehaveAsTheirBase() {
		open("plain-tags.zul");
		assertEquals("checkbox:check|combobox:alphabeta|combobox:gamma|vlayout:s1s2|grid:g1|div:",
				eval("return ['plainCheck', 'ac', 'sb', 'sidebar', 'group', 'chosenbox'].map(function (id) {"
				+ "var w = zk.$('$' + id); return w.widgetName + ':' + jq(w.$n()).text();}).join('|');"));
		driver.findElement(By.xpath("//label[text()='check']")).click();
		assertEquals("true ", waitFor("return zk.$('$log').getValue() || false;"));
		// The autocomplete's text field is the element whose id is the widget uuid plus "-real";
		// typing b and then TAB commits the entry, and the expected "beta" is the completed value.
		driver.findElement(By.cssSelector("#" + eval("return zk.$('$ac').uuid;") + "-real")).sendKeys("b", Keys.TAB);
		// Waits for a value other than the "true " left by the check, so the assertion sees the
		// second event.
		assertEquals("true beta", waitFor("var v = zk.$('$log').getValue(); return v != 'true ' && v;"));
	}
}
