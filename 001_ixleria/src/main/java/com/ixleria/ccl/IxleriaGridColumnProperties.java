package com.ixleria.ccl;

import org.zkoss.zul.Listheader;

/**
 * Represents each column property.
 *
 */
public class IxleriaGridColumnProperties {
    private boolean visible;
    private Listheader column;

    /**
     * @param visible Column visible or not
     * @param column The column header
     */
    public IxleriaGridColumnProperties(boolean visible, Listheader column) {
        this.visible = visible;
        this.column = column;
    }

    public boolean isVisible() { return visible; }

    public Listheader getColumn() {
        return column;
    }
}
