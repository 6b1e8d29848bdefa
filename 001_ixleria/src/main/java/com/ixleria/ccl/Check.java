/*
 * Checkbox subtype that adds nothing beyond its own serialization identifier.
 */
package com.ixleria.ccl;

import org.zkoss.zul.Checkbox;

public class Check extends Checkbox {
	private static final long serialVersionUID = -349899753473697241L;
}
