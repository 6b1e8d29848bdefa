/*
 * Y-axis title options whose rotation and text default to 270 and "Values", overriding the
 * inherited accessors.
 */
package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

public class YAxisTitle extends AxisTitle {
    private static enum Attrs implements PlotAttribute, DynamicalAttribute {
        rotation, text
    }

    @Override
    public Number getRotation() {
        // The getter and setter share 270 as the default, so both must change together.
        return getAttr(Attrs.rotation, 270).asNumber();
    }

    @Override
    public void setRotation(Number rotation) {
        setAttr(Attrs.rotation, rotation, 270);
    }

    @Override
    public String getText() {
        return getAttr(Attrs.text, "Values").asString();
    }

    @Override
    public void setText(String text) {
        setAttr(Attrs.text, text, "Values");
    }
}
