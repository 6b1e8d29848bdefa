/*
 * Drives inputs.zul from the server: the clear button drops the error messages of the text and
 * number boxes, and the change button puts a value with non-ASCII characters into one box and
 * turns another into a password box.
 */
package com.ixleria.ccl;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;

/** inputs.zul: buttons acting on the text inputs; the values the server gets logged in label log. */
public class InputsComposer extends SelectorComposer<Component> {
	@Wire
	private IxleriaTextbox text, pwd;
	@Wire
	private IxleriaIntbox number;
	@Wire
	private CWFExtendedTextbox secure, plain;
	@Wire
	private Label log;

	@Listen("onClick = #clear")
	public void clear() {
		text.clearErrorMessage();
		number.clearErrorMessage();
	}

	@Listen("onClick = #change")
	public void change() {
		secure.setValue("ça va ✓");
		pwd.setType("password");
	}

	@Listen("onChange = #secure, #plain, #pwd")
	public void log(InputEvent event) {
		CWFExtendedTextbox box = (CWFExtendedTextbox) event.getTarget();
		// Entries pile up separated by spaces and are never cleared, so a test can compare what
		// the event carried with what the box holds afterwards.
		log.setValue(log.getValue() + box.getId() + "=" + event.getValue() + "/" + box.getValue() + " ");
	}
}
