/*
 * Mutable holder for one side bar entry: its display text, its icon text, and whether it is active
 * and visited, all read and changed through plain getters and setters.
 */
package com.ixleria.ccl;

public class SideBarModel {

    private String text;
    private boolean active;
    private String iconText;
    private boolean visited;

    /**
     * Starts every field empty or false, so the getters return no null on a fresh instance until a
     * setter passes one.
     */
    public SideBarModel() {
        this.text = "";
        this.active = false;
        this.iconText = "";
        this.visited = false;
    }

    /**
     * Leaves visited at the default false, and stores text and iconText as given, null included.
     */
    public SideBarModel(String text, boolean active, String iconText) {
        this.text = text;
        this.active = active;
        this.iconText = iconText;
    }

    public SideBarModel(String text, boolean active, String iconText, boolean visited) {
        this.text = text;
        this.active = active;
        this.iconText = iconText;
        this.visited = visited;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
