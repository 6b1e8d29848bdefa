package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebElement;
import org.zkoss.chart.test.BrowserTest;

/**
 * datetime.zul in a browser: DateTimePicker, IxleriaDateTimeDuration. Values are UTC.
 */
class DateTimeBrowserTest extends BrowserTest {
	/** Script: "value [min,max]" of the inputs of the duration's pickers, script argument 0 the duration id. */
	private static final String PICKERS = "var id = arguments[0]; return ['From', 'To'].map(function (p) {var n = zk.$('$' + id)"
			+ ".$f('datetimePicker' + p).$n(); return n.value + ' [' + n.min + ',' + n.max + ']';}).join(' | ')";

	/** Script: the last entry of the log once it holds argument 0. */
	private static final String LAST = "var l = zk.$('$log').getValue().split('; '), e = l[l.length - 2];"
			+ " return !!e && e.includes(arguments[0]) && e";

	@Test
	void dateTimePicker() {
		open("datetime.zul");
		// value, min, max, interval (as step in seconds), mode and enable on the native inputs
		assertEquals("datetime-local 2024-05-01T10:30 2024-01-01T00:00:00 2024-12-31T00:00:00 900 false|date 2024-05-01 true",
				eval("var p = zk.$('$picker').$n(), d = zk.$('$day').$n();"
						+ " return [p.type, p.value, p.min, p.max, p.step, p.disabled].join(' ') + '|' + [d.type, d.value, d.disabled].join(' ')"));
		pick("zk.$('$picker')", "2024-06-02T08:15");
		// the server parses the ISO text; the text follows the format
		assertEquals("2024-06-02T08:15:00.000Z 2024-06-02T08:15:00.000Z 02/06/2024 08:15", waitFor(LAST, "08:15"));
		// readonly (the default): typing changes nothing
		input("empty").sendKeys("06022024");
		click("week");
		assertEquals("InvalidDateTimeModeException datetime", waitFor(LAST, "Mode"));
		assertEquals("", eval("return zk.$('$empty').$n().value"));
	}

	@Test
	void unparsableValueReverts() {
		open("datetime.zul");
		eval("['picker', 'empty'].forEach(function (i) {var w = zk.$('$' + i); w.$n().value = '2000-01-01T00:00'; w._value = 'x';"
				+ " w.fire('onChange', {selectedDate: 'x', selectedDateText: 'x'});})");
		assertEquals("2024-05-01T10:30|", waitFor("return zk.$('$picker')._value != 'x' && zk.$('$empty')._value != 'x'"
				+ " && zk.$('$picker').$n().value + '|' + zk.$('$empty').$n().value"));
		assertEquals("", eval("return zk.$('$log').getValue()"));
	}

	@Test
	void dateTimeDuration() {
		open("datetime.zul");
		assertEquals("Minute,Hour,Day,Month Minute false false", eval("var s = zk.$('$duration').$f('datetimeScale'), n = zk.$('$noScale');"
				+ " return [[0, 1, 2, 3].map(function (i) {return s.getChildAt(i).getLabel();}), s.getInputNode().value,"
				+ " n.$f('scaleLabel').isVisible(), n.$f('datetimeScale').isVisible()].join(' ')"));
		pick(picker("duration", "From"), "2024-05-02T00:00");
		pick(picker("duration", "To"), "2024-05-09T00:00");
		WebElement scale = (WebElement) eval("return zk.$('$duration').$f('datetimeScale').getInputNode()");
		scale.click();
		((WebElement) waitFor("var s = zk.$('$duration').$f('datetimeScale');"
				+ " return s.isOpen() && !jq(s.getPopupNode_()).is(':animated') && s.getChildAt(1).$n()")).click();
		assertEquals("duration.onSelectFromDate; duration.onSelectToDate; duration.onSelectScale; Hour", waitFor(
				"return zk.$('$log').getValue().includes('Scale') && zk.$('$log').getValue() + zk.$('$duration').$f('datetimeScale').getValue()"));
	}

	@Test
	void fromToCoupling() {
		open("datetime.zul");
		// a later from: the minimum of to, which moves up to it
		pick(picker("duration", "From"), "2024-06-01T00:00");
		assertEquals("2024-06-01T00:00 [,] | 2024-06-01T00:00 [2024-06-01T00:00:00,]", waitFor(PICKERS, "duration"));
		pick(picker("duration", "To"), "2024-07-01T00:00");
		assertEquals("2024-06-01T00:00 [,2024-07-01T00:00:00] | 2024-07-01T00:00 [2024-06-01T00:00:00,]", waitFor(PICKERS, "duration"));
		// an earlier to: the maximum of from, which moves down to it
		pick(picker("noScale", "To"), "2024-04-10T00:00");
		assertEquals("2024-04-10T00:00 [,2024-04-10T00:00:00] | 2024-04-10T00:00 [,]", waitFor(PICKERS, "noScale"));
		// a cleared from or to: the other loses that bound
		pick(picker("duration", "From"), "");
		assertEquals(" [,2024-07-01T00:00:00] | 2024-07-01T00:00 [,]", waitFor(PICKERS, "duration"));
		pick(picker("noScale", "To"), "");
		assertEquals("2024-04-10T00:00 [,] |  [,]", waitFor(PICKERS, "noScale"));
	}

	/** Script: the picker From or To of the duration ID. */
	private String picker(String id, String which) {
		return "zk.$('$" + id + "').$f('datetimePicker" + which + "')";
	}

	/** What the native input does when the user enters or picks VALUE in the PICKER (a script). */
	private void pick(String picker, String value) {
		eval("var n = " + picker + ".$n(); n.value = arguments[0];"
				+ " n.dispatchEvent(new Event('change', {bubbles: true}));", value);
		waitFor("return true");
	}

	private void click(String id) {
		((WebElement) eval("return zk.$('$" + id + "').$n()")).click();
	}

	private WebElement input(String id) {
		return (WebElement) eval("return zk.$('$" + id + "').$n()");
	}
}
