package com.ixleria.ccl;

public class Constants {
    
    /**
     * Global array of marker urls for line chart data points.
     * First element of this array represents the marker for first global color 
     * from color palette
     * Second element of this array represents the marker for 2nd global color 
     * from color palette and so on...
     * The paths are class web resources; callers encode them for the current request.
     */
    public static String svgMarkersForGlobalColors[] = {
        "~./images/ixleria-linechart/marker-1.png", 
        "~./images/ixleria-linechart/marker-2.png",
        "~./images/ixleria-linechart/marker-3.png",
        "~./images/ixleria-linechart/marker-4.png",
        "~./images/ixleria-linechart/marker-5.png",
        "~./images/ixleria-linechart/marker-6.png",
        "~./images/ixleria-linechart/marker-7.png",
        "~./images/ixleria-linechart/marker-8.png",
        "~./images/ixleria-linechart/marker-9.png",
        "~./images/ixleria-linechart/marker-10.png"
    };
}
