/*
 * Anchor whose href goes through context path truncation when it is relative; absolute, null and
 * empty values pass unchanged, and unparseable ones become null.
 */
package com.ixleria.ccl;

import com.ixleria.common.CommonUtil;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.log4j.Logger;
import org.zkoss.zul.A;

public class IxleriaAnchorComponent extends A {

	private Logger logger = Logger.getLogger(IxleriaAnchorComponent.class);

	@Override
	public void setHref(String href) {
		String path = href;
		try{
			if(href != null && href.length() > 0){
				URI uri = new URI(href);
				if(!uri.isAbsolute()){
					path = CommonUtil.truncateContextPath(href);
				}
			}
		}catch (URISyntaxException e) {
			logger.warn("Invalid Syntax in href : "+ href + ". Setting href as null" ,e);
			path = null;
		}finally{
			// Because this runs in finally, the parent setter is called on every path.
			super.setHref(path);
		}
	}
}
