/*
 * Data for one panel in the fixed list: a title, a status, an external link and a health
 * percentage kept as text.
 */
package com.ixleria.ccl;

public class SimpleFixedListModel {

    private String panelTitle;
    private Status status;
    private String externalLink;
    private String healthPercent;

    /**
     * Defaults status to DEFAULT so getStatus works on a fresh instance.
     */
    public SimpleFixedListModel() {
        this.panelTitle="";
        this.status=Status.DEFAULT;
        this.externalLink="";
        this.healthPercent="";
    }

    public SimpleFixedListModel(String panelTitle, Status status, String externalLink, String healthPercent) {
        this.panelTitle = panelTitle;
        this.status = status;
        this.externalLink = externalLink;
        this.healthPercent = healthPercent;
    }

    public String getPanelTitle() {
        return panelTitle;
    }

    public void setPanelTitle(String panelTitle) {
        this.panelTitle = panelTitle;
    }

    /**
     * Returns the enum's string value, so Status.WARNING reads back as "warning"; a null status
     * from the constructor or setStatus makes this throw NullPointerException.
     */
    public String getStatus() {
        return status.getValue();
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(String healthPercent) {
        this.healthPercent = healthPercent;
    }
}
