package org.zkoss.chart.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;

class SmokeBrowserTest extends BrowserTest {
	@Test
	void clickChangesLabelOnServer() {
		open("smoke.zul");
		assertEquals("waiting", eval("return zk.$('$lbl').getValue()"));
		driver.findElement(By.cssSelector(".z-button")).click();
		assertEquals("clicked", waitFor("return zk.$('$lbl').getValue() == 'clicked' && jq('$lbl').text()"));
	}
}
