package com.ixleria.ccl;

import com.ixleria.ccl.datetimepicker.DateTimePicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;

/**
 * Class Effect: To select the duration of time between two dates with the help
 * of the scale value. Display: In this class design we are creating a Datetime
 * picker with the Scale Dropdown. For creating an Object of this class we have
 * to send values form datetime picker and select scale value(minute, hour, day,
 * month). Function: In this class we are creating a Zul page of dimension in
 * which we are setting a Datetime Picker and the Datetime Scale. We are also
 * creating a function for scale Dropdown list.For Register the Event function.
 * Scope: Ixleria
 * 
 */
public class IxleriaDateTimeDuration extends HtmlMacroComponent {
    private static final long serialVersionUID = -3241239241752692009L;

    private Date fromDate;

    private Date toDate;

    private String selectedScale;

    private boolean scaleVisible;

    private static List<String> scale = new ArrayList<String>();

    @Wire
    private DateTimePicker datetimePickerFrom;

    @Wire
    private DateTimePicker datetimePickerTo;

    @Wire
    private IxleriaDropdownList datetimeScale;

    @Wire
    private Label scaleLabel;

    static {
        scale.add(Scale.MINUTE.getValue());
        scale.add(Scale.HOUR.getValue());
        scale.add(Scale.DAY.getValue());
        scale.add(Scale.MONTH.getValue());
    }

    public enum Scale {
        MINUTE("Minute"), HOUR("Hour"), DAY("Day"), MONTH("Month");

        private String value;

        private Scale(String value) {
            setValue(value);
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    };

    public IxleriaDateTimeDuration() {
        setMacroURI("~./components/datetime-duration.zul");
        compose();
        datetimeScale.setModel(new ListModelList<String>(scale));
        datetimeScale.setSelectedText(0, 6, Scale.MINUTE.getValue(), false);
        /** Register events on the components **/
        registerDatetimedurationEvents(datetimePickerFrom, "onChange", "onSelectFromDate");
        registerDatetimedurationEvents(datetimePickerTo, "onChange", "onSelectToDate");
        registerDatetimedurationEvents(datetimeScale, "onSelect", "onSelectScale");
    }

    /**
     * This method gives us the To Date
     */

    public Date getToDate() {
        return datetimePickerTo.getValue();
    }

    /**
     * This method will set the to Date
     */

    public void setToDate(Date toDate) {
        this.toDate = toDate;
        datetimePickerTo.setValue(this.toDate);
    }

    /**
     * This method gives us the from Date
     */

    public Date getFromDate() {
        return datetimePickerFrom.getValue();
    }

    /**
     * This method will set the From Date
     */

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        datetimePickerFrom.setValue(this.fromDate);
    }

    /**
     * This method gives us the scale visible
     */

    public boolean isScaleVisible() {
        return datetimeScale.isVisible();
    }

    /**
     * This method will set the scale visibility
     */

    public void setScaleVisible(boolean scaleVisible) {
        this.scaleVisible = scaleVisible;
        scaleLabel.setVisible(this.scaleVisible);
        datetimeScale.setVisible(this.scaleVisible);
    }

    /**
     * This method gives us the selected scale
     */

    public String getSelectedScale() {
        return datetimeScale.getValue();
    }

    /**
     * This method will set the selected scale
     */

    public void setSelectedScale(Scale selectedScale) {
        this.selectedScale = selectedScale.getValue();
        datetimeScale.setSelectedText(0, 6, this.selectedScale, false);
    }

    @Listen("onChange = #datetimePickerFrom")
    /**
     * This method is onchange function for the Datetime From.
     */
    public void onChangeDatetimePickerFrom(Event event) {
        datetimePickerTo.setMinDate(datetimePickerFrom.getValue());
        if (null != datetimePickerTo.getValue() && null != datetimePickerTo.getMinDate()
                && (datetimePickerTo.getValue().compareTo(datetimePickerTo.getMinDate()) < 0)) {
            datetimePickerTo.setValue(datetimePickerTo.getMinDate());
        }
    }

    @Listen("onChange = #datetimePickerTo")
    /**
     * This method is onchange function for the Datetime To.
     */
    public void onChangeDatetimePickerTo(Event event) {
        datetimePickerFrom.setMaxDate(datetimePickerTo.getValue());
        if (null != datetimePickerFrom.getValue() && null != datetimePickerFrom.getMaxDate()
                && (datetimePickerFrom.getValue().compareTo(datetimePickerFrom.getMaxDate()) > 0)) {
            datetimePickerFrom.setValue(datetimePickerFrom.getMaxDate());
        }
    }

    /**
     * This method is used for Registering the DateTime Duration events
     * 
     * @param component
     *            the component on which the event is owned.
     * @param defaultEvent
     *            The event name which has been replaced.
     * @param newEvent
     *            the event name which will be registered on the respective
     *            component
     */
    public void registerDatetimedurationEvents(Component component, final String defaultEvent, final String newEvent) {
        component.addEventListener(defaultEvent, new EventListener() {

            @Override
            public void onEvent(Event event) throws Exception {
                if (isListenerAvailable(newEvent, true)) {
                    Event forwardedEvent = new Event(defaultEvent, getParent());
                    Iterator listeners = getListenerIterator(newEvent);
                    while (listeners.hasNext()) {
                        EventListener listener = (EventListener) listeners.next();
                        listener.onEvent(forwardedEvent);
                    }
                }
            }
        });
    }
}
