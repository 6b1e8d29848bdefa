/*
 * Combobox subtype that adds nothing beyond its own serialization identifier.
 */
package com.ixleria.ccl;

import org.zkoss.zul.Combobox;

public class AutocompleteTextbox extends Combobox {
	private static final long serialVersionUID = -349899753473697241L;
}
