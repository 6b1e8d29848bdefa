/*
 * Wraps a macro template holding a Button and a Tooltip, and forwards its own attributes to them.
 * The constructor composes the template at once, so the @Wire fields are set before any setter
 * runs. afterCompose then sets the tooltip's remove timeout to 0 and gives it the target "mouse"
 * when no target was set.
 */
package com.ixleria.ccl;

import com.ixleria.ccl.tooltip.Tooltip;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;

/**
 * <pre>
 * <b>Summary</b> -> Ixleria Infotipicon, which will render an info icon you can 
 * associate a message on mouse event.
 *
 * <b>Tag</b>     ->  ixleria-infotip-icon
 *
 * <b>Parent</b>  ->  ZK component
 *
 * </pre>
 */
public class IxleriaInfotipIcon extends HtmlMacroComponent implements AfterCompose {

    private static final long serialVersionUID = -3163316718026159954L;

    private String content;

    private String title;

    private String target;

    private String stemPosition;

    private String iconSclass;

    /**
     * Both fields are wired from the template by id during compose().
     */
    @Wire
    Button infotipIcon;

    @Wire
    Tooltip infotip;

    public IxleriaInfotipIcon() {
        super();
        setMacroURI("~./components/ixleria-infotip-icon.zul");
        compose();
    }

    public void afterCompose() {
        infotip.setRemoveTimeout(0);
        // A target given earlier through setTarget is kept.
        if (target == null) {
            target = "mouse";
        }
        infotip.setTarget(target);
    }

    public String getContent() {
        return content;
    }

    /**
     * This setter and the other tooltip setters keep a copy in their field and pass the value to
     * the tooltip at once.
     */
    public void setContent(String content) {
        this.content = content;
        infotip.setContent(content);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        infotip.setTitle(title);
    }

    public String getStemPosition() {
        return stemPosition;
    }

    public void setStemPosition(String stemPosition) {
        this.stemPosition = stemPosition;
        infotip.setStemPosition(stemPosition);
    }

    /**
     * Reads the class from the button, so it also shows classes set on the button directly.
     */
    public String getIconSclass() {
        iconSclass = infotipIcon.getSclass();
        return iconSclass;
    }

    public void setIconSclass(String iconSclass) {
        this.iconSclass = iconSclass;
        infotipIcon.setSclass(iconSclass);
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
        infotip.setTarget(target);
    }

    public Button getInfotipIcon() {
        return infotipIcon;
    }

    /**
     * Replacing a wired component sends later setter calls to the new one; values set earlier are
     * not copied over.
     */
    public void setInfotipIcon(Button infotipIcon) {
        this.infotipIcon = infotipIcon;
    }

    public Tooltip getInfotip() {
        return infotip;
    }

    public void setInfotip(Tooltip infotip) {
        this.infotip = infotip;
    }

}
