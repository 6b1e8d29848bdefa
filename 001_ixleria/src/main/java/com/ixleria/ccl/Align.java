/*
 * Text alignment options, each carrying the lowercase string returned by getValue.
 */
package com.ixleria.ccl;

public enum Align {

	RIGHT("right"),
	LEFT("left"),
	JUSTIFIED("justified"),
	CENTER("center");
	
	final String value;
	
	public String getValue(){
		return this.value;
	}
	
	Align(String value){
		this.value = value;
	}
	
}
