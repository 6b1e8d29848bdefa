/*
 * Extends a ZK Listbox into a grid whose column headers open a dropdown menu, can be reordered by
 * drag and drop, and whose rows are paged through a footer. One Menupopup is shared by all
 * headers. afterCompose must run after the headers and the paging properties are set: it walks the
 * Listhead, builds a visibility menu item and any custom-event items for each labelled
 * IxleriaListHeader, attaches drop and click listeners, then creates the footer from the current
 * paging fields and binds it as the paginal. A column's visibility travels as an onChange event to
 * the Listhead carrying an IxleriaGridColumnProperties. Custom menu entries fire onClick on the
 * grid with the event name as data.
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.DropEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.OpenEvent;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.ListModel;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listheader;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Menuitem;
import org.zkoss.zul.Menupopup;
import org.zkoss.zul.Messagebox;

/**
 * Ixleria grid component
 */
public class IxleriaGrid extends Listbox implements AfterCompose {

    private static final long serialVersionUID = -3163316718026159954L;

    /**
     * Only delegates to Listbox; the footer listener and the header click listener check it so
     * that input is ignored while the grid is disabled.
     */
    @Override
    public boolean isDisabled() {
        return super.isDisabled();
    }

    /**
     * setSclass replaces the whole style class, so any sclass set elsewhere is overwritten when
     * the state changes; the footer, once afterCompose has created it, is switched to the same
     * state.
     */
    @Override
    public void setDisabled(boolean disabled) {
        if (disabled) {
            setSclass("ixleria-grid ixleria-grid-disabled");
            if (footer != null) {
                footer.setSclass("ixleria-grid-footer ixleria-grid-disabled");
                footer.setDisabled(true);
            }
        } else {
            setSclass("ixleria-grid ");
            if (footer != null) {
                footer.setSclass("ixleria-grid-footer");
                footer.setDisabled(false);
            }
        }
        super.setDisabled(disabled);
    }

    /**
     * Reference to the menu popup.
     */
    private Menupopup menuPopUp;

    /**
     * The menu popup's listeners for the header it was last opened for.
     */
    private EventListener<Event> menuOpenListener, menuCancelListener;

    /**
     * Reference to the all listheaders.
     */
    private Listhead gridColumns;

    /**
     * Container of menu item list for every header including its visibility.
     */
    private List<Menuitem> headerVisibilityItems;

    /**
     * Contains all the headers as keys and its corresponding list of items as
     * value.
     */
    private Map<String, List<Menuitem>> customEventsMap;

    /**
     * The anonymous listeners below reach the grid through this field, because this inside them
     * means the listener.
     */
    final IxleriaGrid currentGrid = this;

    public IxleriaGrid() {
        menuPopUp = new Menupopup();
        // A random id keeps the popups of several grids on one page apart.
        menuPopUp.setId("ixleriaGridMenuItem-" + UUID.randomUUID().toString());
        menuPopUp.setSclass("grid-dropdown");
        headerVisibilityItems = new ArrayList<Menuitem>();
        customEventsMap = new HashMap<String, List<Menuitem>>();
    }

    public void afterCompose() {
        // The popup is added beside the grid, so the grid must already have a parent when this
        // runs.
        getParent().appendChild(menuPopUp);
        gridColumns = getListhead();
        if (gridColumns != null) {
            for (Component c : gridColumns.getChildren()) {
                // Only IxleriaListHeader children with a non-empty label get a menu entry and
                // listeners; plain Listheaders and unlabelled headers are skipped.
                if (c instanceof IxleriaListHeader) {
                    IxleriaListHeader col = (IxleriaListHeader) c;
                    if (!col.getLabel().isEmpty()) {
                        addHeaderVisibilityToMenuPopUp(col);
                        addDropEventListenerToHeader(col);
                    }
                }
            }

            // Registered once for the whole Listhead; it applies the onChange events that the
            // visibility menu items send.
            addColumnVisibilityListener();
        }
        if (enablePaging) {
            // The footer is built from the field values at this moment, so content type, total,
            // page sizes and increment must be set before afterCompose; afterwards only
            // setTotalItems passes a new value on to it.
            footer = new IxleriaFooter(contentType, totalItems, enableCustomPageSize, pageSize, maxRowsPerPage, pageSizeIncrementCount);
            if (isDisabled()) {
                footer.setSclass("ixleria-grid-footer ixleria-grid-disabled");
                footer.setDisabled(true);
            } else {
                footer.setSclass("ixleria-grid-footer");
                footer.setDisabled(false);
            }
            // The paging mold plus setPaginal hands page navigation to the footer's paging
            // controller.
            setMold("paging");
            getParent().appendChild(footer);
            setPaginal(footer.getPagingController());
            EventListener<Event> footerListener = new EventListener<Event>() {

                @Override
                public void onEvent(Event event) throws Exception {
                    if (!isDisabled()) {
                        if (footer.getPageSizeSpinner().getValue() != null) {
                            // Example: with totalItems 12, entering 15 shows the message and keeps
                            // the page size; entering 10 stores 10 and then asks the footer to
                            // update. A null spinner value is ignored.
                            if (footer.getPageSizeSpinner().getValue() > totalItems) {
                                Messagebox.show("Please enter a number less than or equal to  " + totalItems);
                            } else {
                                currentGrid.setPageSize(footer.getPageSizeSpinner().getValue());
                                footer.updatePageSize();
                            }
                        }
                    }

                }
            };
            // Changing the spinner value and pressing Enter in it run the same check.
            footer.getPageSizeSpinner().addEventListener("onChange", footerListener);
            footer.getPageSizeSpinner().addEventListener("onOK", footerListener);
        }
        // Redraws the grid so that the new popup, footer and mold show.
        invalidate();
    }

    /**
     * Set only in afterCompose and only when paging is on; until then, or with paging off, it is
     * null, which is why setDisabled and setTotalItems test it.
     */
    private IxleriaFooter footer;

    /**
     * This will make sure that the grid is aware of the total items to show
     * 
     * @param model
     */
    @Override
    public void setModel(ListModel<?> model) {
        // With paging on, the model must not be null, since its size is read before the model is
        // handed to Listbox; the footer total is updated first.
        if (enablePaging) {
            setTotalItems(model.getSize());
        }
        super.setModel(model);
    }

    private void addColumnVisibilityListener() {
        gridColumns.addEventListener("onChange", new EventListener<Event>() {

            @Override
            public void onEvent(Event event) throws Exception {
                // A null payload changes nothing.
                IxleriaGridColumnProperties data = (IxleriaGridColumnProperties) event.getData();
                if (data != null) {
                    data.getColumn().setVisible(data.isVisible());
                }
            }
        });
    }

    private void addDropEventListenerToHeader(final IxleriaListHeader col) {
        // Drop handling is attached only when the droppable attribute is exactly the string
        // "true".
        if (col.getDroppable().equals("true")) {
            col.addEventListener("onDrop", new EventListener<Event>() {

                public void onEvent(Event event) throws Exception {
                    if (event != null && event instanceof DropEvent) {
                        DropEvent evt = (DropEvent) event;
                        Listheader droppedHeader = (Listheader) evt.getTarget();
                        Listheader draggedHeader = (Listheader) evt.getDragged();
                        // Both indexes are taken before the move, because insertBefore shifts
                        // them. Example: headers A,B,C; dropping C on A gives from 2 and to 0,
                        // headers C,A,B, and in every row cell 2 is moved before cell 0 to match.
                        int from = gridColumns.getChildren().indexOf(draggedHeader);
                        int to = gridColumns.getChildren().indexOf(droppedHeader);
                        gridColumns.insertBefore(draggedHeader, droppedHeader);
                        // the header order holds on every page: render and move the cells of every item
                        currentGrid.renderAll();
                        // Cells are found by header index, so each item must hold one cell per
                        // header, in header order.
                        for (Listitem item : currentGrid.getItems()) {
                            Listcell fromCell = (Listcell) item.getChildren().get(from);
                            Listcell toCell = (Listcell) item.getChildren().get(to);
                            item.insertBefore(fromCell, toCell);
                        }
                    }
                }
            });
        }
        // Clicks toggle the header's menuOpen flag: the first click fills and opens the shared
        // popup, the next click closes it and restores the active style.
        col.addEventListener("onClick", new EventListener<Event>() {
            // Kept per header so that the mouse-out listener added on the previous opening can be
            // removed before a new one is added.
            private EventListener<Event> mouseOutListener;

            @Override
            public void onEvent(Event event) throws Exception {
                if (!isDisabled()) {
                    if (!col.isMenuOpen()) {
                        renderPopUpData(col);
                        col.setMenuOpen(true);
                    } else {
                        menuPopUp.close();
                        menuPopUp.invalidate();
                        col.setMenuOpen(false);
                        // The check-header class is kept when switching between the active and
                        // inactive styles; the popup listener uses the same test.
                        if (col.getSclass() != null && col.getSclass().contains("ixleria-grid-check-header")) {
                            col.setSclass("ccl-grid-listheader-active ixleria-grid-check-header");
                        } else {
                            col.setSclass("ccl-grid-listheader-active");
                        }
                    }
                }
            }

            /**
             * Dynamic menu items based on headers corresponding menu item list
             * stored in the customEventsMap.
             * 
             * @param col
             */
            private void renderPopUpData(final IxleriaListHeader col) {
                // Clearing first removes the items left from another header. The visibility items
                // are the same Menuitem objects for every header; they are appended after this
                // header's own custom items.
                menuPopUp.getChildren().clear();
                List<Menuitem> menuItems = customEventsMap.get(col.getId());
                if (!CollectionUtils.isEmpty(menuItems)) {
                    for (Menuitem menu : menuItems) {
                        menuPopUp.appendChild(menu);
                    }
                }
                for (Menuitem menu : headerVisibilityItems) {
                    menuPopUp.appendChild(menu);
                }
                menuPopUp.invalidate();
                // the listeners added when a menu opened earlier go first
                if (mouseOutListener != null) {
                    col.removeEventListener("onMouseOut", mouseOutListener);
                }
                // These listeners are grid fields because the popup is shared; removing the
                // previous pair stops another header's listeners from reacting to this opening.
                if (menuOpenListener != null) {
                    menuPopUp.removeEventListener("onOpen", menuOpenListener);
                    menuPopUp.removeEventListener("onCancel", menuCancelListener);
                }
                // While the menu flag is off, leaving the header sets the first of the two icons
                // used here.
                col.addEventListener("onMouseOut", mouseOutListener = new EventListener<Event>() {

                    @Override
                    public void onEvent(Event event) throws Exception {
                        if (!col.isMenuOpen()) {
                            col.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0IiBoZWlnaHQ9IjE2IiB2aWV3Qm94PSIwIDAgNCAxNiI+ICAgIDxnIGZpbGw9InJnYmEoNzIsIDYyLCA0NywgMC41KSIgZmlsbC1ydWxlPSJldmVub2RkIj4gICAgICAgIDxjaXJjbGUgY3g9IjIiIGN5PSIyIiByPSIyIi8+ICAgICAgICA8Y2lyY2xlIGN4PSIyIiBjeT0iOCIgcj0iMiIvPiAgICAgICAgPGNpcmNsZSBjeD0iMiIgY3k9IjE0IiByPSIyIi8+ICAgIDwvZz48L3N2Zz4=");
                        }
                    }
                });
                // The other icon marks the header whose menu is being opened.
                col.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0IiBoZWlnaHQ9IjE2IiB2aWV3Qm94PSIwIDAgNCAxNiI+ICAgIDxnIGZpbGw9IiNGRkYiIGZpbGwtcnVsZT0iZXZlbm9kZCI+ICAgICAgICA8Y2lyY2xlIGN4PSIyIiBjeT0iMiIgcj0iMiIvPiAgICAgICAgPGNpcmNsZSBjeD0iMiIgY3k9IjgiIHI9IjIiLz4gICAgICAgIDxjaXJjbGUgY3g9IjIiIGN5PSIxNCIgcj0iMiIvPiAgICA8L2c+PC9zdmc+");

                menuPopUp.addEventListener("onOpen", menuOpenListener = new EventListener<Event>() {

                    @Override
                    public void onEvent(Event event) throws Exception {
                        OpenEvent e = (OpenEvent) event;
                        // On close the header gets the active style and the first icon back; on
                        // open it takes the inactive style and the other icon.
                        if (!e.isOpen()) {
                            if (col.getSclass() != null && col.getSclass().contains("ixleria-grid-check-header")) {
                                col.setSclass("ccl-grid-listheader-active ixleria-grid-check-header");
                            } else {
                                col.setSclass("ccl-grid-listheader-active");
                            }
                            col.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0IiBoZWlnaHQ9IjE2IiB2aWV3Qm94PSIwIDAgNCAxNiI+ICAgIDxnIGZpbGw9InJnYmEoNzIsIDYyLCA0NywgMC41KSIgZmlsbC1ydWxlPSJldmVub2RkIj4gICAgICAgIDxjaXJjbGUgY3g9IjIiIGN5PSIyIiByPSIyIi8+ICAgICAgICA8Y2lyY2xlIGN4PSIyIiBjeT0iOCIgcj0iMiIvPiAgICAgICAgPGNpcmNsZSBjeD0iMiIgY3k9IjE0IiByPSIyIi8+ICAgIDwvZz48L3N2Zz4=");
                            menuPopUp.close();
                            menuPopUp.invalidate();
                        } else {
                            if (col.getSclass() != null && col.getSclass().contains("ixleria-grid-check-header")) {
                                col.setSclass("ccl-grid-listheader-inactive ixleria-grid-check-header");
                            } else {
                                col.setSclass("ccl-grid-listheader-inactive");
                            }
                            col.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0IiBoZWlnaHQ9IjE2IiB2aWV3Qm94PSIwIDAgNCAxNiI+ICAgIDxnIGZpbGw9IiNGRkYiIGZpbGwtcnVsZT0iZXZlbm9kZCI+ICAgICAgICA8Y2lyY2xlIGN4PSIyIiBjeT0iMiIgcj0iMiIvPiAgICAgICAgPGNpcmNsZSBjeD0iMiIgY3k9IjgiIHI9IjIiLz4gICAgICAgIDxjaXJjbGUgY3g9IjIiIGN5PSIxNCIgcj0iMiIvPiAgICA8L2c+PC9zdmc+");
                        }
                    }
                });
                // Cancelling the popup only resets the icon.
                menuPopUp.addEventListener("onCancel", menuCancelListener = new EventListener<Event>() {

                    @Override
                    public void onEvent(Event event) throws Exception {
                        col.setImage("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0IiBoZWlnaHQ9IjE2IiB2aWV3Qm94PSIwIDAgNCAxNiI+ICAgIDxnIGZpbGw9InJnYmEoNzIsIDYyLCA0NywgMC41KSIgZmlsbC1ydWxlPSJldmVub2RkIj4gICAgICAgIDxjaXJjbGUgY3g9IjIiIGN5PSIyIiByPSIyIi8+ICAgICAgICA8Y2lyY2xlIGN4PSIyIiBjeT0iOCIgcj0iMiIvPiAgICAgICAgPGNpcmNsZSBjeD0iMiIgY3k9IjE0IiByPSIyIi8+ICAgIDwvZz48L3N2Zz4=");
                    }
                });
                // Anchors the popup below the header, aligned to its start edge.
                menuPopUp.open(col, "after_start");
            }
        });
    }

    /**
     * This will create a menuitem for the column header visibility.
     * 
     * @param header
     */
    private void addHeaderVisibilityToMenuPopUp(final IxleriaListHeader header) {
        final Menuitem menuItem = new Menuitem();
        menuItem.setChecked(true);
        menuItem.setCheckmark(true);
        // The item starts checked and autocheck flips it on each click, so isChecked() in the
        // listener gives the visibility to apply.
        menuItem.setAutocheck(true);
        menuItem.setLabel(header.getLabel());
        menuItem.addEventListener("onClick", new EventListener<Event>() {

            @Override
            public void onEvent(Event event) throws Exception {
                IxleriaGridColumnProperties columnProperties = new IxleriaGridColumnProperties(menuItem.isChecked(), header);
                // Sent at once to the Listhead, where the listener from
                // addColumnVisibilityListener applies it.
                Events.sendEvent("onChange", gridColumns, columnProperties);
            }
        });
        // Every labelled header gets the click listener, but only removable ones are listed in the
        // popup.
        if (header.isRemovable()) {
            headerVisibilityItems.add(menuItem);
        }
        if (!header.getCustomEvents().equalsIgnoreCase("none")) {
            // New items are appended to any list already stored under this header id.
            List<Menuitem> menuItems = customEventsMap.get(header.getId());
            if (menuItems == null) {
                menuItems = new ArrayList<Menuitem>();
            }
            String[] parts = header.getCustomEvents().split(",");
            List<String> customEvents = Arrays.asList(parts);
            for (String custEvt : customEvents) {
                // customEvents is a comma-separated list of name[Label] entries. Example:
                // "exportCsv[Export],hide[Hide]" gives items labelled Export and Hide that fire
                // exportCsv and hide. Entries are not trimmed, and an entry without both brackets
                // makes substring throw.
                final String eventLabel = custEvt.substring(custEvt.indexOf("[") + 1, custEvt.indexOf("]"));
                final String eventNotificationName = custEvt.substring(0, custEvt.indexOf("["));
                Menuitem customEventItem = new Menuitem();
                customEventItem.setLabel(eventLabel);
                customEventItem.addEventListener("onClick", new EventListener<Event>() {

                    @Override
                    public void onEvent(Event event) throws Exception {
                        // The grid receives onClick with the event name as data, so the grid's
                        // click handlers have to tell these apart from ordinary clicks by that
                        // data.
                        Events.sendEvent(Events.ON_CLICK, currentGrid, eventNotificationName);
                    }
                });
                menuItems.add(customEventItem);
            }
            customEventsMap.put(header.getId(), menuItems);
        }
    }

    /**
     * ZK calls this on the grid's onSelect. The jQuery call reaches every checkable list header on
     * the page, not only this grid's: the indeterminate class is removed when nothing is selected
     * and added otherwise.
     */
    public void onSelect(Event event) {
        if (this.getSelectedCount() < 1) {
            Clients.evalJavaScript("$('.z-listheader-checkable').removeClass('grid-indeterminate');");
        } else {
            Clients.evalJavaScript("$('.z-listheader-checkable').addClass('grid-indeterminate');");
        }
    }

    /**
     * Pagination properties
     */

    private boolean enablePaging = true;

    public boolean isEnablePaging() {
        return enablePaging;
    }

    /**
     * Read in afterCompose, setModel and setTotalItems; changing it after afterCompose neither
     * adds nor removes the footer.
     */
    public void setEnablePaging(boolean enablePaging) {
        this.enablePaging = enablePaging;
    }

    /**
     * content type static value, rows or records
     */
    private String contentType = "rows";

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Rows per page
     */
    private int pageSize = 5;

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Only stores the value: the initial value goes to the footer constructor, and the spinner
     * listener calls this before asking the footer to update.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * show normal page size changer or custom page size with increment count
     * implementation through spinner
     */
    private boolean enableCustomPageSize = false;

    public boolean isEnableCustomPageSize() {
        return enableCustomPageSize;
    }

    public void setEnableCustomPageSize(boolean enableCustomPageSize) {
        this.enableCustomPageSize = enableCustomPageSize;
    }

    private int pageSizeIncrementCount = 1;

    public int getPageSizeIncrementCount() {
        return pageSizeIncrementCount;
    }

    /**
     * Passed unchanged to the footer constructor.
     */
    public void setPageSizeIncrementCount(int pageSizeIncrementCount) {
        this.pageSizeIncrementCount = pageSizeIncrementCount;
    }

    /**
     * Total rows to show
     */
    private int totalItems;

    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Also called from setModel; before afterCompose only the field is set, and the footer takes
     * that value when it is built.
     */
    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
        if (enablePaging && footer != null) {
            footer.setTotalRows(this.totalItems);
        }
    }

    /**
     * The maximum allowed rows per page
     */
    private int maxRowsPerPage = 20;

    public int getMaxRowsPerPage() {
        return maxRowsPerPage;
    }

    /**
     * Read only when the footer is built.
     */
    public void setMaxRowsPerPage(int maxRowsPerPage) {
        this.maxRowsPerPage = maxRowsPerPage;
    }

}
