/*
 * Plain holder for one toolbar entry: an id, an icon image source and an icon link. The
 * no-argument constructor sets all three to empty strings rather than null, so getters on a
 * default instance never return null until a setter stores one.
 */
package com.ixleria.ccl;

public class IxleriaToolBarModel {
	private String iconImageSrc;
	private String iconImageHref;
	private String id;
		
	public IxleriaToolBarModel(){
		iconImageSrc = "";
		iconImageHref = "";
		id = "";
	}
	
	public IxleriaToolBarModel(String id, String iconImageSrc, String iconImageHref){
		this.iconImageSrc = iconImageSrc;
		this.iconImageHref = iconImageHref;
		this.id = id;
	}

	public String getIconImageSrc() {
		return iconImageSrc;
	}

	public void setIconImageSrc(String iconImageSrc) {
		this.iconImageSrc = iconImageSrc;
	}

	public String getIconImageHref() {
		return iconImageHref;
	}

	public void setIconImageHref(String iconImageHref) {
		this.iconImageHref = iconImageHref;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
