/*
 * Holds one header entry of an alert pane: a key, an optional middle value and a value, plus
 * display hints for the value (whether it is a hyperlink, its link target and its CSS text color).
 * Each constructor sets only some fields, and the rest keep their defaults. Only the three-String
 * constructor turns hasMidVal on. Every getter and setter reads or writes its field directly, with
 * no checks.
 */
package com.ixleria.ccl.CustomTablePane.models;

public class AlertPaneHeaderModel {
	private String key;
	
	/**
	 * Set true only by the three-String constructor or by setHasMidVal; setMidVal leaves it
	 * unchanged, so a caller that adds a middle value later must also call setHasMidVal(true).
	 */
	private boolean hasMidVal = false; 
	
	private String midVal = null;
	
	private boolean clickable = false; // tells if value for this header should appear as a hyperlink
	
	private String value = null; // current value for a header
	
	private String keyLink = null;
	
	private String color = "black"; // css to define the color of the value text
	
	/**
	 * Unlike the other constructors, this one starts the key as an empty string rather than
	 * whatever the caller passes. The remaining assignments repeat the field defaults.
	 */
	public AlertPaneHeaderModel(){
		super();
		this.key = "";
		this.midVal = null;
		this.hasMidVal = false;
		this.clickable = false;
		this.value = null;
		this.keyLink = null;
		this.color = "black";
	}

	public AlertPaneHeaderModel(String key, String value){
		super();
		this.key = key;
		this.value = value;
	}
	
	/**
	 * The midVal argument may be null and hasMidVal still becomes true.
	 */
	public AlertPaneHeaderModel(String key, String midVal, String value){
		super();
		this.key = key;
		this.midVal = midVal;
		this.hasMidVal = true;
		this.value = value;
	}
	/**
	 * keyLink stays null here; use the five-argument constructor to give the clickable value a
	 * link target.
	 */
	public AlertPaneHeaderModel(String key, String value, boolean clickable, String color){
		super();
		this.key = key;
		this.value = value;
		this.color = color;
		this.clickable = clickable;
	}
	
	public AlertPaneHeaderModel(String key, String value, boolean clickable, String keyLink, String color){
		super();
		this.key = key;
		this.value = value;
		this.keyLink = keyLink;
		this.clickable = clickable;
		this.color = color;
	}
	
	public String getMidVal() {
		return midVal;
	}

	public void setMidVal(String midVal) {
		this.midVal = midVal;
	}

	public boolean isHasMidVal() {
		return hasMidVal;
	}

	public void setHasMidVal(boolean hasMidVal) {
		this.hasMidVal = hasMidVal;
	}

	public boolean isClickable() {
		return clickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getKeyLink() {
		return keyLink;
	}

	public void setKeyLink(String keyLink) {
		this.keyLink = keyLink;
	}

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
