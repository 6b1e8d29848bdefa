/*
 * Sizes a bar chart from its bar count and margins, capped by a requested height or a 400 limit.
 */
package com.ixleria.common;

public class GraphUtil {

    private static final float MAX_HEIGHT = 400;

    private GraphUtil() {}

    public static float calculateBarChartHeight(Number productSpecifiedHeight, int numOfBars, int marginTop, int marginBottom, int barHeight, float pointPadding){
        float chartCalculatedHeight = marginTop + marginBottom + (numOfBars * barHeight * (1 + pointPadding));
        float chartActualHeight = productSpecifiedHeight.floatValue();

        // A height of 0 means no height was specified; fall back to the maximum
        if (chartActualHeight == 0)
            chartActualHeight = MAX_HEIGHT;

        if (chartCalculatedHeight <= chartActualHeight)
            return chartCalculatedHeight;

        // For example, requested 500 and calculated 600 gives 400, while requested 150 and
        // calculated 170 gives 150.
        return chartCalculatedHeight > MAX_HEIGHT ? MAX_HEIGHT : chartActualHeight;
    }
}
