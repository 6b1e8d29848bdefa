/*
 * A sidebar group type that is just a ZK Grid with no added behavior.
 */
package com.ixleria.ccl;

import org.zkoss.zul.Grid;

public class IxleriaSidebarGroup extends Grid {
    private static final long serialVersionUID = 1L;
}
