/*
 * A ZK panel that frames a widget. Its caption holds a popup menu with Set Limit and Remove Widget
 * items, an expand icon, a cog icon that opens that menu and, in modal mode, an inline Limit box
 * with an Apply button. registerEvents relays clicks on caption controls to listeners this
 * container holds under custom event names. The limit reaches page code through onSaveLimit and
 * onCancelLimit events. setModal reads contentType and disableLimit when it runs, so those setters
 * must come first, and afterCompose then reorders caption cells in the browser.
 */
package com.ixleria.ccl;

import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import org.zkoss.bind.annotation.BindingParam;
import org.zkoss.bind.annotation.Command;
import org.zkoss.bind.annotation.NotifyChange;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.Caption;
import org.zkoss.zul.Div;
import org.zkoss.zul.Image;
import org.zkoss.zul.Label;
import org.zkoss.zul.Menuitem;
import org.zkoss.zul.Menupopup;
import org.zkoss.zul.Panel;
import org.zkoss.zul.Window;

public class IxleriaStandardContainer extends Panel implements AfterCompose {

	private static final long serialVersionUID = 8730776504580280301L;
	/**
	 * Row limit shown in the limit box; zero means unset, and setLimitLayout replaces zero with
	 * 20.
	 */
	private int limit;
	private Menupopup popupMenu;
	private Caption caption;
	private boolean modal;
	private boolean modalParent;
	private boolean titleOverflow;
	private final Image cogIcon;
	private final Div expandIcon; 
	private boolean cogIconVisible;
	private boolean expandable;
	private Button applyLimitButton;
	private Div modalLimitWrapper;
	private boolean breakLine;
	private IxleriaIntbox limitIntbox;
	private Menuitem setlimitItem = new Menuitem();
	private Menuitem removeWidgetItem;
	private String contentType;
	private boolean maxHeightEnabled;
	private boolean disableLimit;
	
	/**
	 * Content types that setContentType recognizes; only the pie, donut and gauge entries change
	 * the width.
	 */
	public static enum chartContentType {
		piechart,donutchart,gaugechart,barchart,linechart
	}
	
	/**
	 * Content types for which showLimitOption offers the limit controls.
	 */
	public static enum chartWithLimit {
		barchart
	}

	/**
	 * Height in REM of expanded chart widget
	 */
	private static double PIE_CHART_MAX_HEIGHT_IN_REM = 32.81;
	private static int PIE_CHART_MAX_HEIGHT_IN_PX = 525;
	private static double DONUT_CHART_MAX_HEIGHT_IN_REM = 32.81;
	private static int DONUT_CHART_MAX_HEIGHT_IN_PX = 525;
	private static double GAUGE_CHART_MAX_HEIGHT_IN_REM = 31.25;
	private static int GAUGE_CHART_MAX_HEIGHT_IN_PX = 500;
	
	/**
	 * Width that afterCompose applies to a modal container that has no width of its own.
	 */
	private static String EXPANDED_CONTAINER_MAX_WIDTH = "88.57rem";
	private static String EXPANDED_CONTAINER_WIDTH_PIE_CHART = "88.57rem";
	private static String EXPANDED_CONTAINER_WIDTH_DONUT_CHART = "88.57rem";
	private static String EXPANDED_CONTAINER_WIDTH_GAUGE_CHART = "88.57rem";
	
	public IxleriaStandardContainer() {
		setlimitItem.setLabel("Set Limit");
		// The random UUID suffix keeps the ids distinct when several containers share one ZK ID
		// space, where a duplicate id would be rejected.
		setlimitItem.setId("setLimitItem"+UUID.randomUUID());
		removeWidgetItem = new Menuitem();
		removeWidgetItem.setLabel("Remove Widget");
		removeWidgetItem.setId("removeWidgetItem"+UUID.randomUUID());
		popupMenu = new Menupopup();
		popupMenu.setSclass("ixleria-menupopup-light");
		popupMenu.appendChild(setlimitItem);
		popupMenu.appendChild(removeWidgetItem);

		caption = new Caption();
		caption.setSclass("ixleria-stcontainer-caption");
		caption.appendChild(popupMenu);
		
		expandIcon = new Div();
		expandIcon.setSclass("z-panel-icon z-panel-max");
		
		caption.appendChild(expandIcon);

		cogIcon = new Image();
		String cogIconSVG= "data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIyMCIgaGVpZ2h0PSIyMCIgdmlld0JveD0iMCAwIDIwIDIwIj4gICAgPHBhdGggZmlsbD0iIzkxOTE5MSIgZmlsbC1ydWxlPSJldmVub2RkIiBkPSJNMTkuNTk4IDEyLjk5Yy4yMDQtLjY2NC4zMzktMS4zNDkuNDAyLTIuMDQzbC0yLjYwOC0xLjI5YTcuMzcgNy4zNyAwIDAgMC0uMDUyLS41ODFsMi4zMy0xLjc0NGExMC4wNSAxMC4wNSAwIDAgMC0uNzY3LTEuOTM1bC0yLjg4OC4zMjdhNy4zNDQgNy4zNDQgMCAwIDAtLjM1OS0uNDU4bDEuMDItMi43MzNhOS45NjMgOS45NjMgMCAwIDAtMS42ODgtMS4yMTJsLTIuMjU2IDEuODQzYTcuNDIgNy40MiAwIDAgMC0uNTQ3LS4xOTJMMTEuNTcuMTIyQTEwIDEwIDAgMCAwIDkuNDk1LjAxM2wtLjkwNCAyLjc3MmMtLjE5LjAzOC0uMzc4LjA4Mi0uNTY2LjEzNUw1Ljk3Mi44NTdhMTAuMDY4IDEwLjA2OCAwIDAgMC0xLjgwNCAxLjAzNGwuNzM1IDIuODJjLS4xNC4xMzUtLjI3NC4yNzYtLjQwMy40MkwxLjY1OCA0LjUxQTEwLjA2NyAxMC4wNjcgMCAwIDAgLjcgNi4zNTdMMi44NCA4LjMzYTcuNDU5IDcuNDU5IDAgMCAwLS4xMTIuNTdMMCA5LjkxOGMtLjAxLjY5LjA1MiAxLjM4NC4xODggMi4wNzJsMi44NjguNTAzYy4wNjQuMTgyLjEzMy4zNjMuMjEzLjU0MmwtMS43NDUgMi4zM2MuMzc1LjYwMS44MDMgMS4xNSAxLjI3NiAxLjY0M2wyLjY4Mi0xLjEzYy4xNTMuMTIuMzExLjIzMi40NzMuMzM5bC0uMjEgMi45MDdhMTAuMDUgMTAuMDUgMCAwIDAgMS45Ni42ODdsMS42NDYtMi40MDNjLjE5My4wMTguMzg2LjAyOC41OC4wM0wxMS4zMjUgMjBjLjY4LS4wOSAxLjM1Ny0uMjUgMi4wMi0uNDg0bC4wODgtMi45MTVhNy4xMjYgNy4xMjYgMCAwIDAgLjUwNC0uMjlsMi41NTMgMS40MDJhOS45NDggOS45NDggMCAwIDAgMS40NC0xLjVsLTEuNS0yLjVhNy4zNSA3LjM1IDAgMCAwIC4yNjgtLjUxOGwyLjkwMS0uMjA1em0tOC4wMjUtLjIzYTMuMjE2IDMuMjE2IDAgMCAxLTQuMzk0LTEuMTk4QTMuMjMgMy4yMyAwIDAgMSA4LjM3NCA3LjE2YTMuMjE2IDMuMjE2IDAgMCAxIDQuMzk0IDEuMTk3IDMuMjMgMy4yMyAwIDAgMS0xLjE5NSA0LjQwNHoiLz48L3N2Zz4=";
		cogIcon.setSrc(cogIconSVG);
				
		// Attaching the popup to the cog icon makes a click on the icon open the menu with both
		// items.
		cogIcon.setPopup(popupMenu);
		caption.appendChild(cogIcon);
		this.appendChild(caption);
				
		// Each call relays the child's onClick to listeners registered on this container under the
		// custom name, so page code can listen on the container instead of on its children.
		registerEvents(removeWidgetItem,"onClick","onRemoveWidget");
		registerEvents(setlimitItem,"onClick","onClickSetLimit");
		registerEvents(cogIcon, "onClick", "onClickCogIcon");
		registerEvents(expandIcon, "onClick", "onMaximize");
		
		// This is a second onClick listener on the same item. In modal mode it first copies the
		// box value into limit. It then opens the set-limit dialog and passes this container under
		// the key container, so the dialog can call back onSaveLimit or onCancelSetLimitDialog.
		setlimitItem.addEventListener(Events.ON_CLICK, new EventListener<Event>(){

			@Override
			public void onEvent(Event event) throws Exception {
				
				if(limitIntbox!=null && modal) {
					setLimit(limitIntbox.getValue());
				}
				
				Window modalWindow = (Window) Executions.createComponents("~./components/ixleria-set-limit.zul", null, Collections.singletonMap("container", IxleriaStandardContainer.this));				
				modalWindow.doModal();	
				
			}
			
		});
		
		removeWidgetItem.addEventListener(Events.ON_CLICK, new EventListener<Event>(){

			@Override
			public void onEvent(Event event) throws Exception {
				removeWidget();				
			}
			
		});
		
		// Also reached when the expand icon is clicked, since registerEvents calls onMaximize
		// listeners directly; the classes follow the panel's current maximized state.
		addEventListener("onMaximize", new EventListener<Event>(){

			@Override
			public void onEvent(Event event) throws Exception {
				toggleExpandIcon(isMaximized());				
				
			}
			
		});
		
		// Reapplies the open or closed classes whenever the panel is collapsed or expanded.
		addEventListener("onOpen",new EventListener<Event>(){

			@Override
			public void onEvent(Event event) throws Exception {
				toggleCloseIcon(isOpen());
				
			}
			
		});
		
		// The box and the Apply button are built here but only enter the caption when
		// setLimitLayout runs.
		this.limitIntbox = new IxleriaIntbox();
			
		this.applyLimitButton = new Button();
		
		// Apply stores the box value as the limit before raising onSaveLimit, so listeners read
		// the new value through getLimit.
		this.applyLimitButton.addEventListener(Events.ON_CLICK, new EventListener<Event>(){

			@Override
			public void onEvent(Event event) throws Exception {
				
				 if (limitIntbox != null) {
					setLimit(limitIntbox.getValue());
				 }
				 
				 forwardSaveLimitEvent();
				
			}
			
		});
		
	}
	
	/**
	 * The Apply button and the dialog command share this one path; sendEvent dispatches
	 * synchronously, so listeners finish before the caller continues.
	 */
	void forwardSaveLimitEvent() {
		Events.sendEvent("onSaveLimit", this, null);
	}

	/**
	 * A false value adds a class to the caption so styling can drop the collapse control; the
	 * panel flag is set either way.
	 */
	public void setCollapsible(boolean collapsible){
		if (!collapsible) {
			caption.setSclass(caption.getSclass()+" stContainer-noCollapsible");
		}
		super.setCollapsible(collapsible);
			
	}
	public Menupopup getPopupMenu() {
		return popupMenu;
	}

	public void removeWidget() {
		detach();
		addForward("onClick", this, "onRemoveWidget");
	}

	/**
	 * Rebuilds the class list from scratch, so classes added earlier are dropped. The maximized
	 * style applies when maximized outside a modal parent, or whenever modal. Maximized, not modal
	 * and modalParent false gives the base, maximized and expanded classes; modal but not
	 * maximized gives base and maximized only.
	 */
	public void toggleExpandIcon(boolean isMaximized) {
		if ((isMaximized && !modalParent) || modal) {
			setSclass("ixleria-standard-container  st-container-maximized");
		} else {
			setSclass("ixleria-standard-container");
		}
		if ( isMaximized ) {
			setSclass(getSclass() + " st-container-expanded ");
		}
	}
	
	

	/**
	 * Also replaces the whole class list, so an expanded class set by toggleExpandIcon is not
	 * kept; the maximized class is re-added from the panel's state.
	 */
	public void toggleCloseIcon(boolean isOpen) {
		if(isOpen) {
			setSclass("ixleria-standard-container");
			if(isMaximized()) {
				setSclass(getSclass()+" st-container-maximized");
			}
		} else {
			setSclass("ixleria-standard-container st-container-closed");
			if(isMaximized()) {
				setSclass(getSclass()+" st-container-maximized ");
			}
		}
	}
	
	/**
	 * Bound command called from the set-limit dialog: it raises onSaveLimit on this container,
	 * then detaches the dialog window passed as parent.
	 */
	@Command
	public void onSaveLimit(@BindingParam("parent") Window setLimitModal, @BindingParam("comp") Button saveButton ) {
		forwardSaveLimitEvent();
		setLimitModal.detach();
	}
	
	/**
	 * Tells listeners the dialog was cancelled; limit keeps whatever value it had.
	 */
	@Command
	public void onCancelSetLimitDialog(@BindingParam("parent") Window setLimitModal, @BindingParam("comp") Button cancelButton) {
		Events.sendEvent("onCancelLimit", this, null);
		setLimitModal.detach();
	}   
	
	public int getLimit() {
		return limit;
	}

	/**
	 * When called through data binding, NotifyChange tells the binder that limit changed. The box
	 * is updated only in modal mode, where it is on the page.
	 */
	@NotifyChange("limit")
	public void setLimit(int limit) {
		this.limit = limit;
		if(limitIntbox!=null && modal) {
			limitIntbox.setValue(limit);
		}
	}

	/**
	 * When the child fires defaultEvent and this container has listeners for newEvent, each
	 * listener is called directly with a new event named defaultEvent whose target is this
	 * container's parent. Without such listeners nothing happens.
	 */
	private void registerEvents(Component component, final String defaultEvent,
			final String newEvent) {
		component.addEventListener(defaultEvent, new EventListener() {

			@Override
			public void onEvent(Event event) throws Exception {
				if (isListenerAvailable(newEvent,true)) {
					Event regEvent = new Event(defaultEvent, getParent());
					Iterator listeners = getListenerIterator(newEvent);
					while (listeners.hasNext()) {
						EventListener listener = (EventListener) listeners
								.next();
						listener.onEvent(regEvent);
					}
				}

			}
		});

	}

	public boolean isModal() {
		return modal;
	}

	/**
	 * Modal mode applies the maximized style. When contentType allows limits, it adds the inline
	 * limit controls, switches the caption to its modal class and hides the Set Limit item, which
	 * the inline controls replace. contentType and disableLimit must be set before this call to
	 * take effect.
	 */
	public void setModal(boolean modal) {
		this.modal = modal;
		if(modal) { 
			toggleExpandIcon(true); 
			if (showLimitOption(contentType)) {
				setLimitLayout(); 
				caption.setSclass("ixleria-stcontainer-caption st-container-modal");
				removeSetLimitItemFromMenu(); 
			}
			// showLimitOption already returns false in this case, so this branch only hides the
			// menu item.
			if (disableLimit) {
				removeSetLimitItemFromMenu(); 
			}		
		} else {
			toggleExpandIcon(false);
		}	
	}

	/**
	 * Builds the Limit label, box and Apply button into a wrapper appended to the caption; in
	 * modal mode afterCompose later moves that wrapper in the browser.
	 */
	public void setLimitLayout() { 
		Label limitLabel  = new Label();
		limitLabel.setValue("Limit");
		limitLabel.setSclass("stContanier-limit-label");
		
		// An unset limit of 0 becomes 20 here, so the box opens showing 20 rather than 0.
		if(this.limit == 0) {
			setLimit(20);
		}
		
		if(limitIntbox != null) {
			limitIntbox.setValue(this.limit);
			limitIntbox.setZclass("ixleria-textbox");
		}
		
		if(this.applyLimitButton != null) {
			applyLimitButton.setLabel("Apply");
			applyLimitButton.setZclass("ixleria-button-primary");
			applyLimitButton.setMold("default");
		}
		
		modalLimitWrapper = new Div();
		modalLimitWrapper.setSclass("stContanier-modalLimit-wrapper");
		modalLimitWrapper.appendChild(limitLabel);
		modalLimitWrapper.appendChild(limitIntbox);
		modalLimitWrapper.appendChild(applyLimitButton);
		caption.appendChild(modalLimitWrapper);
		
	}
	
	public void fixTitleOverflow() {
			caption.setSclass(caption.getSclass()+" st-container-overflow");
	}
	
	public void fixBreakLine() {
		caption.setSclass(caption.getSclass()+" stcontainer-breakline");
	}

	public boolean isModalParent() {
		return modalParent;
	}

	public void setModalParent(boolean modalParent) {
		this.modalParent = modalParent;
	}

	public boolean isTitleOverflow() {
		return titleOverflow;
	}

	/**
	 * Only true has an effect; false leaves any overflow class already on the caption.
	 */
	public void setTitleOverflow(boolean titleOverflow) {
		this.titleOverflow = titleOverflow;
		if(this.titleOverflow) {
			fixTitleOverflow();
		}
	}

	public boolean isCogIconVisible() {
		return cogIconVisible;
	}

	/**
	 * The field mirrors the icon's visibility so the getter reports what was last set.
	 */
	public void setCogIconVisible(boolean cogIconVisible) {
		this.cogIconVisible = cogIconVisible;
		this.cogIcon.setVisible(cogIconVisible);
	}
	
	public Caption getCaption() {
		return caption;
	}
	
	public Image getCogIcon() {
		return cogIcon;
	}
	
	public Button getApplyLimitButton() {
		return this.applyLimitButton;
	}
	
	public Div getModalLimitWrapper() {
		return this.modalLimitWrapper;
	}
	
	public boolean isBreakLine() {
		return breakLine;
	}
	
	public void setBreakLine(boolean breakLine) {
		this.breakLine = breakLine;
		if(this.breakLine) {
			fixBreakLine();
		}
	}

	/**
	 * Hides rather than removes the item, so the menu still holds it and it can be made visible
	 * again.
	 */
	public void removeSetLimitItemFromMenu() { 
		if(this.setlimitItem != null) {
			setlimitItem.setVisible(false);
		}
	}
	
	public void removeRemoveWidgetItemFrom() {
		if(this.removeWidgetItem != null) {
			removeWidgetItem.setVisible(false);
		}
	}
		
	public String getContentType() {
		return contentType;
	}
	
	/**
	 * Only names in chartContentType reach the switch, which also keeps null out of it, since
	 * switching on a null string throws NullPointerException. piechart, donutchart and gaugechart
	 * set the expanded width. barchart and linechart match but leave the width as is, and unknown
	 * names change nothing.
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
		chartContentType item = null;
		for (chartContentType chart : chartContentType.values()) {
			if (chart.name().equals(this.contentType)) {
				item = chart;
			}
		}
		if(item!=null) {
			switch(this.contentType) {
				case "piechart":
					setWidth(EXPANDED_CONTAINER_WIDTH_PIE_CHART);
					break;
				case "donutchart":
					setWidth(EXPANDED_CONTAINER_WIDTH_DONUT_CHART);
					break;
				case "gaugechart":
					setWidth(EXPANDED_CONTAINER_WIDTH_GAUGE_CHART);
					break;
			}			
		}		
	}
	
	public boolean isMaxHeightEnabled() {
		return maxHeightEnabled;
	}
	
	public void setMaxHeightEnabled(boolean maxHeightEnabled) {
		this.maxHeightEnabled = maxHeightEnabled;
	}
		
	/**
	 * disableLimit wins over everything, a null type allows limits, and otherwise only a
	 * chartWithLimit name does: barchart gives true, piechart gives false.
	 */
	public boolean showLimitOption(String contentType) {
		if (disableLimit) {
			return false;
		}
		if (null == contentType) {
			return true;
		}
		for (chartWithLimit chart : chartWithLimit.values()) {
			if (chart.name().equals(contentType)) {
				return true;
			}
		}
		return false;
	}	

	/**
	 * Runs after the children are composed. The scripts run in the browser. The first moves each
	 * caption row's right cell after that row's last cell. The second, in modal mode, moves the
	 * limit wrapper right after the first child of the caption's content area.
	 */
	@Override
	public void afterCompose() {
		String ICON_REORDER_SCRIPT = "$('#"+caption.getUuid()+" tr').each(function(){  $('td.z-caption-r',this).remove().insertAfter($('td:last',this));  });";
		if(modal) {
			String LIMIT_REORDER_SCRIPT = "$('#"+caption.getUuid()+"-cave').each(function(){ $('div.stContanier-modalLimit-wrapper',this).insertAfter(this.firstChild); });";			
			Clients.evalJavaScript(LIMIT_REORDER_SCRIPT);
		}
		Clients.evalJavaScript(ICON_REORDER_SCRIPT);
		
		// The width is filled only for modal containers left without one, for example by
		// setContentType.
		if((getWidth() == null || getWidth().isEmpty()) && modal) {
			setWidth(EXPANDED_CONTAINER_MAX_WIDTH);
		}
	}
	
	public boolean isDisableLimit() {
		return disableLimit;
	}

	public void setDisableLimit(boolean disableLimit) {
		this.disableLimit = disableLimit;
	}

	public boolean isExpandable() {
		return expandable;
	}

	/**
	 * false hides the expand icon; true does not show an icon that was hidden before.
	 */
	public void setExpandable(boolean expandable) {
		if (!expandable) {
			expandIcon.setVisible(false);
		}
		this.expandable = expandable;
	}

}
