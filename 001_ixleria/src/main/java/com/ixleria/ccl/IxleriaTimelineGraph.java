/*
 * Composite timeline view built from a zul template: two stacked bar charts, one for instances and
 * one for alerts, plus a from/to range control preset to the current time. The model setters apply
 * fixed chart styling. Clicking the edit button raises onClick on this component, carrying the
 * chosen range and scale as TimelineEventData.
 */
package com.ixleria.ccl;

import com.ixleria.ccl.chart.IxleriaStackedBarChart;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.zkoss.chart.Color;
import org.zkoss.chart.Exporting;
import org.zkoss.chart.Legend;
import org.zkoss.chart.model.CategoryModel;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;

public class IxleriaTimelineGraph extends HtmlMacroComponent implements AfterCompose{
	@Wire private IxleriaStackedBarChart instancesChart;
	@Wire private IxleriaStackedBarChart alertsChart;
	@Wire IxleriaDateTimeDuration datetimeDuration;
	private static final long serialVersionUID = -6137068549601661379L;
	private final String orange = "#FA7F11";
	private final String green = "#9AB576";
	private final String yellow = "#FED25C";
	
	/**
	 * Series colour order shared by both charts.
	 */
	private List<Color> colors = Arrays.asList(new Color(orange), new Color(green), new Color(yellow));
	public IxleriaTimelineGraph() {
		setMacroURI("~./components/timeline.zul");
		// compose() builds the template children and wires the @Wire fields, so datetimeDuration
		// can only be used after it.
		compose();
		
		Date currentDate = new Date();
		datetimeDuration.setFromDate(currentDate);
		datetimeDuration.setToDate(currentDate);
	}
	
	public void setInstanceModel(CategoryModel instanceModel) {
		instancesChart.setModel(instanceModel);
		Exporting exporting = new Exporting();
		exporting.setEnabled(false);
		instancesChart.setMarginTop(10);
		instancesChart.getXAxis().getLabels().setEnabled(true);
		instancesChart.getYAxis().getLabels().setEnabled(true);
		instancesChart.setExporting(exporting );
		instancesChart.getTitle().setText(null);
		// Values on the y axis are treated as times; minute labels use 12-hour form, such as 02:05
		// PM.
		instancesChart.getYAxis().setType("datetime");
		instancesChart.getYAxis().getDateTimeLabelFormats().setMinute("%I:%M %p");
		Legend l = new Legend();
		l.setEnabled(false);
		instancesChart.setLegend(l);
		instancesChart.setColors(colors);
	}
	
	public void setAlertsModel(CategoryModel alertsModel) { 
		alertsChart.setModel(alertsModel);
		alertsChart.setMarginTop(50);
		alertsChart.setColors(colors);
		alertsChart.getTitle().setX(10);
		Legend l = new Legend();
		l.setEnabled(true);
		alertsChart.setLegend(l);
		alertsChart.getYAxis().getLabels().setEnabled(true);
	}
	
	/**
	 * Returns epoch milliseconds for the given fields read in UTC. Milliseconds are cleared so
	 * equal fields give equal results. month is zero-based as in Calendar, so 0 means January.
	 */
	long getDate(int year, int month, int date, int hourOfDay, int minute, int second) {
        Calendar cal = Calendar.getInstance(); 
    
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.set(year, month, date, hourOfDay, minute, second);
        cal.set(Calendar.MILLISECOND, 0);
    
        cal.set(year, month, date);
        return cal.getTimeInMillis();
    }
	
	@Listen("onClick = #editButton")
	public void onClickEditButton(Event e) {
		Date fromDate = datetimeDuration.getFromDate();
		Date toDate = datetimeDuration.getToDate();
		
		TimelineEventData eventData = new TimelineEventData(fromDate,toDate, datetimeDuration.getSelectedScale());
		// Sent synchronously to this component, so listeners on the timeline receive a click event
		// whose data holds the range and the scale.
		Events.sendEvent("onClick", this, eventData);
	}
}
