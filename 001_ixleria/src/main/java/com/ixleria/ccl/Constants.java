package com.ixleria.ccl;

import org.zkoss.zk.ui.Executions;

public class Constants {
    
    /**
     * Global array of marker urls for line chart data points.
     * First element of this array represents the marker for first global color 
     * from color palette
     * Second element of this array represents the marker for 2nd global color 
     * from color palette and so on...
     */
    public static String svgMarkersForGlobalColors[] = {
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-1.png"), 
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-2.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-3.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-4.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-5.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-6.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-7.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-8.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-9.png"),
        Executions.getCurrent().encodeURL("~./images/ixleria-linechart/marker-10.png")
    };
}
