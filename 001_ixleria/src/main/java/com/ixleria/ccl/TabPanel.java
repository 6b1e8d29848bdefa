/*
 * ZK macro component built from the tab-panel template around a list of tab models; setting the
 * list calls recreate so the template renders the new data.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;

public class TabPanel extends HtmlMacroComponent {
    private List<TabPanelModel> tabPanelModel;

    public List<TabPanelModel> getTabPanelModel() {
        return tabPanelModel;
    }

    public void setTabPanelModel(List<TabPanelModel> tabPanelModel) {
        this.tabPanelModel = tabPanelModel;
        recreate();
    }

    /**
     * The URI is set before compose, which builds the children from it.
     */
    public TabPanel() {
        setMacroURI("~./components/tab-panel.zul");
        compose();
    }
}
