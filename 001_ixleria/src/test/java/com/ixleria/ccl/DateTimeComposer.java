/*
 * Test composer for datetime.zul. After compose it sets UTC values and bounds on the pickers,
 * gives both durations the same range and adds listeners to them. It writes what the server
 * receives to label log as entries that each end in '; ', so a split on '; ' leaves an empty last
 * piece.
 */
package com.ixleria.ccl;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;

import com.ixleria.ccl.customExceptions.InvalidDateTimeModeException;
import com.ixleria.ccl.datetimepicker.DateTimePicker;

/** datetime.zul: values of the pickers (UTC); what the server gets logged in label log. */
public class DateTimeComposer extends SelectorComposer<Component> {
	@Wire
	private DateTimePicker picker, day, empty;
	@Wire
	private IxleriaDateTimeDuration duration, noScale;
	@Wire
	private Label log;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		picker.setValue(date("2024-05-01T10:30"));
		picker.setMinDate(date("2024-01-01T00:00"));
		picker.setMaxDate(date("2024-12-31T00:00"));
		day.setValue(date("2024-05-01T00:00"));
		empty.setValue(null); // stays empty
		for (IxleriaDateTimeDuration d : List.of(duration, noScale)) {
			d.setFromDate(date("2024-05-01T00:00"));
			d.setToDate(date("2024-05-10T00:00"));
			for (String name : List.of("onSelectFromDate", "onSelectToDate", "onSelectScale"))
				d.addEventListener(name, e -> log(d.getId() + "." + name));
		}
	}

	private static Date date(String utc) {
		// Parsing in UTC keeps results independent of the JVM's zone; e.g. "2024-05-01T10:30"
		// becomes 10:30 UTC.
		return new DateTime(utc, DateTimeZone.UTC).toDate();
	}

	@Listen("onChange = #picker")
	public void change(InputEvent event) {
		log(event.getValue() + " " + picker.getValueAsDatetime() + " " + picker.getValueText());
	}

	@Listen("onClick = #week")
	public void week() {
		try {
			// The browser test expects week to throw InvalidDateTimeModeException, after which the
			// log records the exception name and what getMode then returns.
			picker.setMode("week");
		} catch (InvalidDateTimeModeException e) {
			log(e.getClass().getSimpleName() + " " + picker.getMode());
		}
	}

	private void log(String text) {
		log.setValue(log.getValue() + text + "; ");
	}
}
