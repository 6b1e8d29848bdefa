/*
 * Radio with an extra imgSrc property sent to the client: renderProperties includes it on the
 * first render, and setImgSrc pushes later changes with smartUpdate.
 */
package com.ixleria.ccl;

import java.io.IOException;

import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zul.Radio;

public class IxleriaRadio extends Radio {

    private static final long serialVersionUID = -349899753473697241L;

    /**
     * Image source rendered to the client.
     */
    private String imgSrc = null;

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
        smartUpdate("imgSrc", imgSrc);
    }

    @Override
    protected void renderProperties(ContentRenderer renderer) throws IOException {
        super.renderProperties(renderer);
        render(renderer, "imgSrc", imgSrc);

    }
}
