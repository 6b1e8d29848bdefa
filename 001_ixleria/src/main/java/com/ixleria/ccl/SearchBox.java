package com.ixleria.ccl;

import org.zkoss.zul.Combobox;

/**
 * 
 *	This class can be used to create a search box  
 *
 */
public class SearchBox extends Combobox {

	private static final long serialVersionUID = -349899753473697241L;
	
}
