/*
 * Holds one row of three column values for a widget, two strings and an int, set through the
 * constructor or the setters.
 */
package com.ixleria.ccl;

public class TopXCommonWidgetModel {

    private String firstColumnValue;
    private String secondColumnValue;
    /**
     * A primitive int, so it reads 0 rather than null after the no-argument constructor.
     */
    private int thirdColumnValue;

    public String getFirstColumnValue() {
        return firstColumnValue;
    }

    public void setFirstColumnValue(String firstColumnValue) {
        this.firstColumnValue = firstColumnValue;
    }

    public String getSecondColumnValue() {
        return secondColumnValue;
    }

    public void setSecondColumnValue(String secondColumnValue) {
        this.secondColumnValue = secondColumnValue;
    }

    public int getThirdColumnValue() {
        return thirdColumnValue;
    }

    public void setThirdColumnValue(int thirdColumnValue) {
        this.thirdColumnValue = thirdColumnValue;
    }

    public TopXCommonWidgetModel(String firstColumnValue, String secondColumnValue, int thirdColumnValue) {
        this.firstColumnValue = firstColumnValue;
        this.secondColumnValue = secondColumnValue;
        this.thirdColumnValue = thirdColumnValue;
    }

    /**
     * Leaves both string columns null and the third at 0 until the setters fill them.
     */
    public TopXCommonWidgetModel() {

    }
}
