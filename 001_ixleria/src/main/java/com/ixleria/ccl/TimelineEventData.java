/*
 * Carries a from date, a to date and a scale string, all set once in the constructor with no
 * setters.
 */
package com.ixleria.ccl;

import java.util.Date;

public class TimelineEventData {

    private Date fromDate;
    private Date toDate;
    private String scale;

    /**
     * Nothing checks that fromDate comes before toDate or that any argument is non-null.
     */
    public TimelineEventData(Date fromDate, Date toDate, String scale) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.scale = scale;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getScale() {
        return scale;
    }
}
