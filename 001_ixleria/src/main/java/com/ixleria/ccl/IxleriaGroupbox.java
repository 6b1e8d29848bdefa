/*
 * Turns a ZK Groupbox into a closable box whose caption holds a Div styled by the open state.
 * afterCompose puts the Div into the existing caption, or into a new one, and a click listener
 * re-applies the style after each click.
 */
package com.ixleria.ccl;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zul.Caption;
import org.zkoss.zul.Div;
import org.zkoss.zul.Groupbox;

public class IxleriaGroupbox extends Groupbox implements AfterCompose {

    private static final long serialVersionUID = 1L;

    public IxleriaGroupbox() {
        super();
        // Closable lets a click open and close the box.
        setClosable(true);
    }

    public void afterCompose() {

        final Div div = new Div();
        Caption caption = new Caption();

        setArrowImage(div);

        // A new Caption is always created but used only when the box has none.
        if (null == getCaption()) {
            caption.appendChild(div);
            appendChild(caption);
        } else {
            getCaption().appendChild(div);
        }

        subscribe(div);

    }

    private void subscribe(final Div div) {

        // Each click reads isOpen() again, so the Div class follows the box state.
        super.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) throws Exception {
                setArrowImage(div);
            }
        });
    }

    /**
     * Set arrow image automatically based on whether groupbox is open or closed.
     * 
     * @param div
     */
    private void setArrowImage(Div div) {
        if (isOpen()) {
            div.setSclass("ixleria-groupbox-open");
        } else {
            div.setSclass("ixleria-groupbox-close");
        }
    }
}
