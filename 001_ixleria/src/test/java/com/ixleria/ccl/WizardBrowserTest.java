/*
 * Browser tests for wizard.zul. VIEW condenses the whole wizard into one string of title, step
 * content, side bar rows, footer buttons and result label, and assertView waits until that string
 * matches. The tests move through the steps by clicking footer buttons by their text or by typing
 * a step number into the intbox. They cover skipping a hidden step, cancel, close and invalid step
 * numbers, and the query strings nocancel and welcome open the same page in other setups.
 */
package com.ixleria.ccl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.zkoss.chart.test.BrowserTest;

/** wizard.zul in a browser: the wizard with its side bar and footer. */
class WizardBrowserTest extends BrowserTest {
	/** Panel title | step content | side bar rows (or welcome) | footer buttons (- when disabled) | result label. */
	private static final String VIEW = "var p = zk.$('$wizardPanel'), r = [], b = [];"
			+ " if (!p) return 'closed|' + zk.$('$result').getValue();"
			+ " for (var h = zk.$('$instanceSideBar').firstChild.firstChild; h; h = h.nextSibling)"
			+ "  r.push([h.firstChild.getValue(), h.lastChild.getValue(), h.getSclass()].join(' ').replace(/ +/g, ' ').trim());"
			+ " jq(zk.$('$instanceFooter')).find('button').each(function () {b.push(this.textContent + (this.disabled ? '-' : ''));});"
			+ " return [p.getTitle(), jq(zk.$('$stepMainContent')).text().trim(), zk.$('$welcomeScreen').isVisible()"
			+ " ? 'welcome' : r.join(','), b.join(','), zk.$('$result').getValue()].join('|');";

	/**
	 * Waits for the result label once the state button has written "state N", e.g. "state 2" after
	 * cancel and "state 0" after close.
	 */
	private static final String STATE = "var v = zk.$('$result').getValue(); return v.startsWith('state') && v";

	@Test
	void flow() {
		open("wizard.zul");
		assertView("First|skip the second step|1 First active visited,2 Second,3 Third|Back-,Next,Cancel|");
		click("Next");
		assertView("Second|step 2|1 First visited,2 Second active visited,3 Third|Back,Next,Cancel|");
		click("Next");
		assertView("Third|step 3|1 First visited,2 Second visited,3 Third active visited|Back,Submit,Cancel|");
		click("Submit");
		// Submit keeps the wizard on the third step and writes the event and its result into the
		// result label.
		assertView("Third|step 3|1 First visited,2 Second visited,3 Third active visited|Back,Submit,Cancel|onSubmit submitted");
	}

	@Test
	void hiddenStepSkippedBothWays() {
		open("wizard.zul");
		driver.findElement(By.xpath("//label[.='skip the second step']")).click();
		click("Next");
		// With the second step hidden, the side bar renumbers to two rows and Next goes straight
		// to Third.
		assertView("Third|step 3|1 First visited,2 Third active|Back,Submit,Cancel|");
		click("Back");
		assertView("First|skip the second step|1 First active visited,2 Third|Back-,Next,Cancel|");
	}

	@Test
	void firstAndLastStepButtons() {
		open("wizard.zul");
		gotoStep(3);
		// Jumping to step 3 marks only First as visited; Second is never reached.
		assertView("Third|step 3|1 First visited,2 Second,3 Third active|Back,Submit,Cancel|");
		click("Back");
		assertView("Second|step 2|1 First visited,2 Second active,3 Third|Back,Next,Cancel|");
		click("Back");
		assertView("First|skip the second step|1 First active visited,2 Second,3 Third|Back-,Next,Cancel|");
	}

	@Test
	void cancelByButtonAndPanelClose() {
		open("wizard.zul");
		driver.findElement(By.xpath("//label[.='skip the second step']")).click();
		click("Cancel");
		assertView("First|skip the second step|1 First active visited,2 Second,3 Third|Back-,Next,Cancel|onCancel cancelled");
		click("state");
		assertEquals("state 2", waitFor(STATE));
		driver.findElement(By.className("z-panel-close")).click();
		// Closing the panel removes it, so VIEW reports closed with the result "onClose null".
		assertView("closed|onClose null");
		click("state");
		assertEquals("state 0", waitFor(STATE));
	}

	@Test
	void cancelAndCloseWithoutACancelListener() {
		open("wizard.zul?nocancel");
		click("Cancel");
		driver.findElement(By.className("z-panel-close")).click();
		// Without a cancel listener, neither button writes a result.
		assertView("closed|");
	}

	@Test
	void invalidStepNumber() {
		open("wizard.zul");
		gotoStep(4);
		// Out-of-range numbers, above the step count or 0, leave the wizard on its step and append
		// the message to the step content.
		assertView("First|skip the second step 4: Invalid operation. No such step exists|1 First active visited,2 Second,3 Third|Back-,Next,Cancel|");
		gotoStep(0);
		assertView("First|skip the second step 0: Invalid operation. No such step exists|1 First active visited,2 Second,3 Third|Back-,Next,Cancel|");
	}

	@Test
	void welcomeScreen() {
		open("wizard.zul?welcome");
		assertView("First|skip the second step|welcome|Back-,Next,Cancel|");
		assertEquals("true|false", eval("return [jq(zk.$('$topbarButton')).find('img').attr('src').endsWith('/images/download-icon.png'),"
				+ " zk.$('$sidebarScreen').isVisible()].join('|')"));
		click("Next");
		assertView("Second|step 2|1 Second active visited,2 Third|Back,Next,Cancel|");
	}

	/** Waits until the view is EXPECTED; compares it when it does not get there. */
	private void assertView(String expected) {
		try {
			// Wraps VIEW in a function so its return statements give a value to compare with
			// arguments[0].
			waitFor("return (function () {" + VIEW + "})() == arguments[0]", expected);
		} catch (TimeoutException e) {
			// Reached only on timeout, it reports the actual view in the failure.
			assertEquals(expected, eval(VIEW));
		}
	}

	private void click(String label) {
		driver.findElement(By.xpath("//button[.='" + label + "']")).click();
	}

	private void gotoStep(int step) {
		// CONTROL+A selects the old number so the step replaces it, and the tab commits the value.
		driver.findElement(By.className("z-intbox")).sendKeys(Keys.chord(Keys.CONTROL, "a"), step + "\t");
	}
}
