/*
 * Panel that shows an external link in its caption: setting the link URL gives the anchor an
 * embedded image and an href, and afterCompose places that anchor inside a div in the existing
 * caption or in a new one.
 */
package com.ixleria.ccl;

import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zul.A;
import org.zkoss.zul.Caption;
import org.zkoss.zul.Div;
import org.zkoss.zul.Panel;

public class IxleriaCard extends Panel implements AfterCompose {

	private static final long serialVersionUID = -349899753473697241L;
	
	private String extLinkUrl;
	
	A extLink = new A();
	
	public String getExtLinkUrl() {
		return extLinkUrl;
	}

	public void setExtLinkUrl(String extLinkUrl) {
		this.extLinkUrl = extLinkUrl;
		// A null URL throws here; an empty URL is stored but leaves the anchor's image and href as
		// they were.
		if(!(this.extLinkUrl.isEmpty())){
			extLink.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHZlcnNpb249IjEiIHZpZXdCb3g9IjAgMCA0MTAgNDEwIiBwcmVzZXJ2ZUFzcGVjdFJhdGlvPSJ4TWlkWU1pZCBtZWV0Ij48cG9seWdvbiBwb2ludHM9IjM1OCAzNTggNTIgMzU4IDUyIDUyIDI1NiA1MiAyMDUgMSAxIDEgMSA0MDkgNDA5IDQwOSA0MDkgMjA1IDM1OCAxNTQgIi8+PHBvbHlnb24gcG9pbnRzPSI0MDkgMSAyODYgMSAzMjggNDMgMTQzIDIzMCAxNzkgMjY2IDM2NSA3OSA0MDkgMTIzICIvPjwvc3ZnPg==");
			extLink.setHref(extLinkUrl);
		}
	}

	@Override
	public void afterCompose() {
		Div div = new Div();
		div.appendChild(extLink);
		
		Caption caption = new Caption();
		// The anchor exists from construction, so a URL set after composition still updates the
		// link already placed in the caption.
		if(null == this.getCaption()) {
			caption.appendChild(div);
			this.appendChild(caption);
		} else {
			this.getCaption().appendChild(div);
		}
	}
}
