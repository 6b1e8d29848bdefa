/*
 * Browser tests for inputs.zul covering a dropdown list, constraint popups beside text and number
 * fields, and secure text fields. Inputs are reached through their widgets' input nodes, and
 * errors through the error helper, which matches popups to a field by position. secureRoundTrip
 * hooks the client's send and setAttr to record values going in each direction and compares them
 * with Base64 of the UTF-8 text for secure fields and with plain text otherwise.
 */
package com.ixleria.ccl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;

/**
 * inputs.zul in a browser: IxleriaDropdownList, IxleriaTextbox/IxleriaIntbox with IxleriaCustomConstraint,
 * CWFExtendedTextbox secure mode.
 */
class InputsBrowserTest extends BrowserTest {
	private static final String EMPTY = "This field may not be empty or contain only spaces.";
	private static final String NEGATIVE = "Only positive number or zero is allowed";

	@Test
	void dropdownList() {
		open("inputs.zul");
		WebElement list = input("list");
		list.click();
		// Opening adds the open sclass and sizes the popup to 50px, and waiting until the popup
		// stops animating avoids reading its height mid-transition.
		assertEquals("ixleria-dropdownlist-open 50px", waitFor("var w = zk.$('$list'), p = w.getPopupNode_();"
				+ " return w.isOpen() && !jq(p).is(':animated') && w.getSclass() + ' ' + p.style.height"));
		list.click();
		assertEquals(true, waitFor("var w = zk.$('$list'); return !w.isOpen() && !w.getSclass()"));
		list.sendKeys("x", Keys.TAB);
		// Typing a character and then deleting it leaves the field blank, which brings up the
		// empty-field message.
		list.sendKeys(Keys.BACK_SPACE, Keys.TAB);
		assertEquals(EMPTY, waitFor("return " + error("list")));
	}

	@Test
	void constraintPopup() {
		open("inputs.zul");
		input("text").sendKeys("a", Keys.TAB);
		input("text").sendKeys(Keys.BACK_SPACE, Keys.TAB);
		assertEquals(EMPTY, waitFor("return " + error("text")));
		input("number").sendKeys("-5", Keys.TAB);
		assertEquals(NEGATIVE, waitFor("return " + error("number")));
		// a second error replaces the popup
		input("number").sendKeys(Keys.BACK_SPACE, "7", Keys.TAB);
		// Backspace removes the 5 and 7 is typed, giving -7, which is still negative; the count of
		// two is text's popup plus a single popup for number.
		assertEquals(NEGATIVE, waitFor("return zk.$('$number').getValue() == -7 && " + error("number")));
		assertEquals(2L, eval("return jq('.ixleria-cwf-constraint').length"));
		// a valid value removes its popup
		input("text").sendKeys("b", Keys.TAB);
		assertEquals(true, waitFor("return jq('.ixleria-cwf-constraint').length == 1 && !" + error("text")));
		// ZK's own error box when the custom constraint is off
		input("zkText").sendKeys(" ", Keys.TAB);
		assertEquals(1L, waitFor("return jq('.z-errorbox').length"));
		// With the custom constraint off, zkText gets only ZK's error box and no popup beside it.
		assertEquals(false, eval("return " + error("zkText")));
		// clearErrorMessage
		click("clear");
		assertEquals(0L, waitFor("return jq('.ixleria-cwf-constraint').length"));
	}

	@Test
	void secureRoundTrip() {
		open("inputs.zul");
		// what travels: values sent with onChange, values set on the client by the server
		eval("window.wire = []; var s = zAu.send, a = zAu.cmd1.setAttr;"
				+ " zAu.send = function (e) {if (e.name == 'onChange') wire.push(e.data.value); return s.apply(this, arguments);};"
				+ " zAu.cmd1.setAttr = function (w, n, v) {if (n == '_value') wire.push(v); return a.apply(this, arguments);};");
		// The secure field shows its starting value as readable text in the input.
		assertEquals("grüße €", input("secure").getAttribute("value"));
		input("secure").sendKeys(Keys.chord(Keys.CONTROL, "a"), "naïve ✓", Keys.TAB);
		input("plain").sendKeys("plain é", Keys.TAB);
		assertEquals("secure=naïve ✓/naïve ✓ plain=plain é/plain é", waitFor("return zk.$('$log').getValue().includes('plain')"
				+ " && zk.$('$log').getValue().trim()"));
		// the server sets a value and turns the password field secure
		click("change");
		assertEquals("ça va ✓", waitFor("return zk.$('$secure').$n().value == 'ça va ✓' && zk.$('$secure').$n().value"));
		input("pwd").sendKeys("ß", Keys.TAB);
		assertEquals("pwd=ß/ß", waitFor("return zk.$('$log').getValue().includes('pwd') && zk.$('$log').getValue().trim().split(' ').pop()"));
		// The plain value travels unencoded, while every secure value, sent or received, travels
		// as Base64 of its UTF-8 bytes.
		assertEquals(List.of(base64("naïve ✓"), "plain é", base64("ça va ✓"), base64("ß")), eval("return wire"));
	}

	private static String base64(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(UTF_8));
	}

	private void click(String id) {
		((WebElement) eval("return zk.$('$" + id + "').$n()")).click();
	}

	private WebElement input(String id) {
		return (WebElement) eval("return zk.$('$" + id + "').getInputNode()");
	}

	/** Script: the messages of the constraint popups beside the field ID, false if none. */
	private String error(String id) {
		// A popup belongs to a field when its left edge meets the field's right edge and their
		// bottoms line up, each within 1px.
		return "(jq('.ixleria-cwf-constraint').filter(function () {var p = this.getBoundingClientRect(),"
				+ " r = zk.$('$" + id + "').$n().getBoundingClientRect(); return Math.abs(p.left - r.right) < 1"
				+ " && Math.abs(p.bottom - r.bottom) < 1;}).text() || false)";
	}
}
