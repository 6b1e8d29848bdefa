/*
 * Listheader carrying the settings IxleriaGrid reads for its header menu: the customEvents list,
 * whether the column can be hidden, and whether its menu is open. A header created without an id
 * gets a random one, because the grid stores custom menu items by id.
 */
package com.ixleria.ccl;

import java.util.UUID;

import org.zkoss.zul.Listheader;

/**
 * Pass removable attribute to remove menuItem for the header which are added
 * 
 * Customevents attributes - internalEventName[OnscreeName],internalEventName[OnscreeName].....
 * 
 */

public class IxleriaListHeader extends Listheader {
    private static final long serialVersionUID = -7574289467787687220L;

    private String customEvents = "none";

    private boolean removable = true;

    private boolean menuOpen = false;

    public IxleriaListHeader() {
        // Runs at construction, before any id attribute from markup is applied, so a later setId
        // replaces the generated id.
        if (this.getId() == null || this.getId().isEmpty()) {
            this.setId("IxleriaListHeader-" + UUID.randomUUID().toString());
            removable = true;
        }
    }

    public String getCustomEvents() {
        return customEvents;
    }

    public void setCustomEvents(String customEvents) {
        this.customEvents = customEvents;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
    }
}
