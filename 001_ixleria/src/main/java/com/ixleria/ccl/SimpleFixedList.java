/*
 * ZK macro component that builds a fixed list from its template and holds two lists for it, the
 * panel models and the toolbar models. Setting either list rebuilds the macro so the template
 * renders the new data. Button events from the wired toolbar child are turned into onClick events
 * on this component, with the button name as the event data.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;

public class SimpleFixedList extends HtmlMacroComponent implements AfterCompose {


    /**
     * Only stored: unlike the two list setters, setContent does not call recreate, so a new value
     * shows only after the next rebuild.
     */
    private String content;
    private List<SimpleFixedListModel> widgetPanelModel;

    private List<IxleriaToolBarModel> toolBarmodel;
    /**
     * Injected from the composed template by the id toolBar, the same id the Listen selectors
     * below match.
     */
    @Wire
    private IxleriaToolBar toolBar;

    public List<IxleriaToolBarModel> getToolBarmodel() {
        return toolBarmodel;
    }

    public void setToolBarmodel(List<IxleriaToolBarModel> toolBarmodel) {
        this.toolBarmodel = toolBarmodel;
        recreate();
    }

    public List<SimpleFixedListModel> getWidgetPanelModel() {
        return widgetPanelModel;
    }

    /**
     * recreate rebuilds the children from the template so they read the new list; passing the same
     * list again still rebuilds.
     */
    public void setWidgetPanelModel(List<SimpleFixedListModel> widgetPanelModel) {
        this.widgetPanelModel = widgetPanelModel;
        recreate();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The macro URI must be set before compose, which builds the children from that template and
     * wires toolBar.
     */
    public SimpleFixedList() {
        setMacroURI("~./components/simple-fixed-list.zul");
        compose();
    }

    @Listen("onRefreshButtonClick = #toolBar")
    public void onClickRefreshButton(Event e) {
        // sendEvent delivers the onClick synchronously, so a page listens for one event and tells
        // buttons apart by getData, for example "onRefreshButtonClick".
        Events.sendEvent(Events.ON_CLICK,this,"onRefreshButtonClick");
    }

    @Listen("onQueriesButtonClick = #toolBar")
    public void onClickQueriesButton(Event e) {
        Events.sendEvent(Events.ON_CLICK,this,"onQueriesButtonClick");
    }

    @Listen("onResourcesButtonClick = #toolBar")
    public void onClickResourcesButton(Event e) {
        Events.sendEvent(Events.ON_CLICK,this,"onResourcesButtonClick");
    }

    @Listen("onDBButtonClick = #toolBar")
    public void onClickDBButton(Event e) {
        Events.sendEvent(Events.ON_CLICK,this,"onDBButtonClick");
    }

    @Listen("onServicesButtonClick = #toolBar")
    public void onClickServicesButton(Event e) {
        Events.sendEvent(Events.ON_CLICK,this,"onServicesButtonClick");
    }

    @Listen("onLogsButtonClick = #toolBar")
    public void onClickLogsButton(Event e) {
        Events.sendEvent(Events.ON_CLICK,this,"onLogsButtonClick");
    }

}
