/*
 * Server-side ZK component that holds a date-time value, optional bounds, display settings and a
 * mode, and mirrors them to its browser widget. Setters that call smartUpdate push their change to
 * a widget already on the page, while renderProperties sends the whole state when the widget is
 * first drawn. Dates travel as full ISO strings: Date inputs are shifted into the component's
 * timezone, but strings coming back from the client are parsed in UTC. service accepts the
 * client's onChange, stores the parsed value and its display text, and posts an InputEvent to
 * server-side listeners.
 */
package com.ixleria.ccl.datetimepicker;

import com.ixleria.ccl.customExceptions.InvalidDateTimeModeException;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.zkoss.zk.au.AuRequest;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.InputEvent;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zul.impl.XulElement;

public class DateTimePicker extends XulElement {

	private static final long serialVersionUID = 1L;
	/**
	 * Optional bounds, null when unset, sent to the client as min and max ISO strings.
	 */
	private DateTime minDate, maxDate;

	private int interval;
	private String format = null, footerTemplate;
	private boolean enable = true;
	private boolean readonly = true;
	/**
	 * Zone that Date inputs are converted into; its ID is rendered, so it must be non-null at
	 * render time.
	 */
	private DateTimeZone timezone = DateTimeZone.UTC;

	private DateTime value;
	private String valueText;
	/**
	 * Sent as prev_value; setValue and setValueAsDatetime make it equal to value, while a client
	 * change handled in service leaves it as it was.
	 */
	private DateTime prevValue;
	/**
	 * Must name one of the modes constants, which setMode enforces.
	 */
	private String mode = "datetime";

	public enum modes {
		datetime, date, time
	}

	public DateTimePicker() {
		super();
	}

	static {
		// Registers onChange as an important client event, so the widget sends it to the server
		// even when no listener is attached.
		addClientEvent(DateTimePicker.class, "onChange", CE_IMPORTANT | CE_REPEAT_IGNORE);
	}

	public void setMode(String mode) throws InvalidDateTimeModeException {
		// Exact, case-sensitive match: "Date" or null matches no constant and reaches the throw
		// below.
		for (modes m : modes.values()) {
			if (m.name().equals(mode)) {
				this.mode = mode;
				smartUpdate("mode", this.mode);
				return;
			}
		}

		throw new InvalidDateTimeModeException("Incorrect DateTime mode value provided. Valid modes are [datetime, time, date]");
	}

	public String getMode() {
		return mode;
	}

	public void setValueText(String val) {
		valueText = val;
	}

	public String getValueText() {
		return valueText;
	}

	public Date getMinDate() {
		if (null != minDate) {
			return minDate.toDate();
		}
		return null;
	}

	public void setMinDate(Date minDate) {
		this.minDate = coerceToDateTime(minDate);
		smartUpdate("min", coerceToString(this.minDate));
	}

	public Date getMaxDate() {
		if (null != maxDate) {
			return maxDate.toDate();
		}
		return null;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = coerceToDateTime(maxDate);
		smartUpdate("max", coerceToString(this.maxDate));
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
		smartUpdate("interval", interval);
	}

	public String getFormat() {
		return this.format;
	}

	public void setFormat(String format) {
		this.format = format;
		smartUpdate("format", format);
	}

	@Deprecated
	public String getDateFormat() {
		return this.format;
	}

	@Deprecated
	public void setDateFormat(String dateFormat) {
		this.format = dateFormat;
		smartUpdate("format", dateFormat);
	}

	public String getFooterTemplate() {
		return footerTemplate;
	}

	public void setFooterTemplate(String footerTemplate) {
		this.footerTemplate = footerTemplate;
		smartUpdate("footerTemplate", footerTemplate);
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
		smartUpdate("enable", enable);
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
		smartUpdate("readonly", readonly);
	}

	public Date getValue() {
		if (null != value) {
			return value.toDate();
		}
		return null;
	}

	public DateTime getValueAsDatetime() {
		return this.value;
	}

	/**
	 * Changes only server state with no smartUpdate, so a widget already drawn shows the new value
	 * only after a fresh render.
	 */
	public void setValueAsDatetime(DateTime value) {
		this.value = value;
		prevValue = value;
	}

	public void setValue(Date value) {
		this.value = coerceToDateTime(value);
		prevValue = this.value;
		// After a server-side set, value and prev_value carry the same string.
		smartUpdate("value", coerceToString(this.value));
		smartUpdate("prev_value", coerceToString(this.prevValue));
	}

	public DateTimeZone getTimezone() {
		return this.timezone;
	}

	public void setTimezone(DateTimeZone timezone) {
		// Not pushed to the client; it affects later Date conversions and the next render only.
		this.timezone = timezone;
	}

	public String getZclass() {
		return "z-datetime-picker";
	}

	@Override
	protected void renderProperties(ContentRenderer renderer) throws IOException {
		// Superclass properties go first, then every field is written, so a freshly drawn widget
		// gets the full state whatever smartUpdate calls came before.
		super.renderProperties(renderer);

		render(renderer, "readonly", this.readonly);
		render(renderer, "enable", this.enable);
		render(renderer, "footerTemplate", this.footerTemplate);
		render(renderer, "format", this.format);
		render(renderer, "interval", this.interval);
		render(renderer, "max", coerceToString(this.maxDate));
		render(renderer, "min", coerceToString(this.minDate));
		render(renderer, "mode", this.mode);
		render(renderer, "timezone", this.timezone.getID());
		render(renderer, "value", coerceToString(this.value));
		render(renderer, "prev_value", coerceToString(this.prevValue));
	}

	@Override
	public void service(AuRequest request, boolean everError) {
		String cmd = request.getCommand();
		if (cmd.equals("onChange")) {
			final Map<String, Object> data = request.getData();
			// The client sends its choice as an ISO string plus the displayed text; a missing
			// selectedDate gives null, which clears the value.
			String selectedDateinISOformat = (String) data.get("selectedDate");
			String selectedDateText = (String) data.get("selectedDateText");
			DateTime oldValue = value;

			try {
				// If parsing throws, this assignment never completes, so value and valueText keep
				// their previous contents and the catch resends the old value.
				value = coerceToDateTime(selectedDateinISOformat);
				valueText = selectedDateText;

				// The event carries the raw ISO string as its value and the previous DateTime as
				// the prior value.
				final InputEvent evt = new InputEvent(cmd, this, selectedDateinISOformat, oldValue);
				Events.postEvent(evt);

			} catch (Exception e) {
				//Illegal Date Format , just reset the UI
				smartUpdate("value", coerceToString(value)); //revert to last valid value, if any
			}
		} else {
			// Every other command goes to XulElement's standard handling.
			super.service(request, everError);
		}
	}

	private DateTime coerceToDateTime(Date date) {
		if (date == null) {
			return null;
		}
		// Keeps the same instant and only moves it into the component's timezone, so the printed
		// string shows that zone's offset.
		return new DateTime(date).toDateTime(this.timezone);
	}

	private DateTime coerceToDateTime(String value) {
		if (value == null) {
			return null;
		}
		// Parses the full ISO format with UTC as the result's zone, regardless of the component's
		// timezone setting.
		return ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC).parseDateTime(value);
	}

	private String coerceToString(DateTime date) {
		if (date == null) {
			return null;
		}
		final DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
		return fmt.print(date);
	}
}
