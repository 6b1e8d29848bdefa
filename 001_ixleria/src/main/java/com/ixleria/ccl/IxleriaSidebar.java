/*
 * A sidebar type that is just a ZK Vlayout with no added behavior.
 */
package com.ixleria.ccl;

import org.zkoss.zul.Vlayout;

public class IxleriaSidebar extends Vlayout {
    private static final long serialVersionUID = 1L;
    
}
