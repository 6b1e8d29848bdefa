/*
 * Holds a footer action button's id, value, disabled flag and alignment. The constructors set
 * these and nothing changes them afterwards.
 */
package com.ixleria.ccl;

public class ActionButtonFooterModel {

	private String id;
	private String value;
	private boolean disabled;
	private Align align;

	/**
	 * This form delegates to the full constructor with Align.RIGHT, so a button built without an
	 * alignment reports RIGHT from getAlign.
	 */
	public ActionButtonFooterModel(String id, String value, boolean disabled) {
		this(id, value, disabled, Align.RIGHT);
	}

	public ActionButtonFooterModel(String id, String value, boolean disabled, Align align) {
		this.id = id;
		this.value = value;
		this.disabled = disabled;
		this.align = align;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public Align getAlign() {
		return align;
	}
}
