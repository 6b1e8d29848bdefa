/*
 * Builds a multi-step wizard as a ZK macro component: it composes a fixed ZUL layout, then shows
 * one step page at a time in stepMainContent, rebuilding the sidebar, the footer buttons and the
 * welcome/sidebar switch on each render. Every navigation call changes the 1-based stepNumber
 * through setStepNumber, which calls renderStep, and renderStep records currentStep. Step pages
 * talk back through an inner action controller placed in their creation arguments, which forwards
 * to the navigation methods and to the cancel and submit listeners. Steps see only a shallow copy
 * of the shared state, and the step list must be set before any navigation.
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Div;
import org.zkoss.zul.Panel;
import org.zkoss.zul.Toolbarbutton;

public class IxleriaWizard extends HtmlMacroComponent {
	private static final long serialVersionUID = 1L;
	private List<IxleriaWizardModel> wizardModels;
	private List<IxleriaWizardStep> steps;
	private IxleriaWizardStep currentStep;
	private Map<String, EventListener<Event>> listeners;
	private String title;

	public static final String ZUL_SRC = "~./components/ixleria-wizard.zul";
	
	@Wire
	SideBar instanceSideBar;
	@Wire
	ActionButtonFooter instanceFooter;
	@Wire
	Panel wizardPanel;
	@Wire
	Div stepMainContent;
	@Wire
	Toolbarbutton topbarButton;
	
	@Wire
	Div welcomeScreen;
	
	@Wire
	Div sidebarScreen;
	
	/**
	 * Wizard-wide data passed to each step's visibility check; setState and the controller replace
	 * the whole map and never merge into it.
	 */
	private Map<String, Object> state;
	/**
	 * 1-based position in steps of the page shown; every shown path that sets it keeps it within
	 * 1..steps.size().
	 */
	private int stepNumber = 1;
	private String topbarIcon;
	private boolean welcomeScreenEnabled;
		
	/**
	 * Replaces the panel's whole style class once a top-bar icon is set.
	 */
	private String PANEL_ICON_SCLASS = "ixleria-panel wizard-panel panel-icon-enabled";
	
	public IxleriaWizard() {
		state = new HashMap<String, Object>();
		listeners = new HashMap<String, EventListener<Event>>();
		// The macro URI has to be set before compose(), which builds the layout and wires the
		// fields used just below.
		this.setMacroURI(ZUL_SRC);
		this.compose();

		if (topbarIcon != null) {
			topbarButton.setImage(topbarIcon);
		}				
		
		// The listener reads the state field when the panel closes, not now, so it clears whatever
		// map is current at that moment, including one passed in by a caller.
		wizardPanel.addEventListener("onClose", new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				if (listeners.get("onCancel") != null) {
					listeners.get("onCancel").onEvent(event); //calling cancel event explicitly 
				}
				state.clear(); //clearing the map
			}
		});
		
	}
	
	
	public IxleriaWizard(List<IxleriaWizardStep> steps,
			EventListener<Event> onCancel, EventListener<Event> onFinish) {
		// Stores the steps and listeners but renders nothing; the first page appears only once
		// setSteps, gotoStep or a navigation method reaches renderStep.
		this();
		this.steps = steps;
				
		listeners.put("onCancel", onCancel);
		listeners.put("onSubmit", onFinish);

	}

	public IxleriaWizard(List<IxleriaWizardStep> steps, Map<String, Object> state,
			EventListener<Event> onCancel, EventListener<Event> onFinish) {
		this(steps, onCancel, onFinish);
		// The given map replaces the empty one made by the no-argument constructor, so later
		// writes and the clear on close act on the caller's own map.
		this.state = state;	
	}

	public void gotoNextStep() {
		// Moves to the first visible step after the current one, scanning from the current index,
		// and leaves stepNumber unchanged if none is found. Example: four steps, stepNumber 2,
		// third step hidden: i=1 is current and skipped, i=2 is hidden, i=3 is visible, so
		// stepNumber becomes 4.
		if (this.stepNumber >= steps.size()) {
			return;
		}

		int totalCount = steps.size();
		// Zero-based index stepNumber is the step right after the current one in list order, and
		// it is flagged before the scan.
		setStepVisited(this.stepNumber, true);
		for (int i = this.stepNumber - 1; i < totalCount; i++) {
			IxleriaWizardStep step = steps.get(i);
			if (!isCurrentStep(step) && step.isVisible(state)) {
				setStepNumber(i + 1);
				break;
			}
		}
	}

	public void gotoPreviousStep() {
		// Mirrors gotoNextStep downward. It first clears the current step's visited flag at
		// zero-based index stepNumber - 1, then takes the nearest visible earlier step. Example:
		// stepNumber 4 with step 3 visible: i=3 is current, i=2 is visible, so stepNumber becomes
		// 3.
		if (this.stepNumber <= 1) {
			return;
		}

		setStepVisited(this.stepNumber - 1, false);
		for (int i = this.stepNumber - 1; i >= 0; i--) {
			IxleriaWizardStep step = steps.get(i);
			if (!isCurrentStep(step) && step.isVisible(state)) {
				setStepNumber(i + 1);
				break;
			}
		}
	}

	public void gotoStep(int stepNumber) throws InvalidWizardStepException {
		// Accepts any step in 1..steps.size() without checking visibility or touching visited
		// flags.
		if (stepNumber >= 1 && stepNumber <= steps.size()) {
			setStepNumber(stepNumber);
		} else {
			throw new InvalidWizardStepException(
					"Invalid operation. No such step exists");
		}
	}

	/* Listeners */
	public void setOnSubmitListener(EventListener<Event> onSubmit) {
		// Overwrites any listener given to a constructor; the controller looks this key up at the
		// moment submit is called.
		listeners.put("onSubmit", onSubmit);
	}

	public void setOnCancelListener(EventListener<Event> onCancel) {
		listeners.put("onCancel", onCancel);
	}

	/* Getter & Setter Methods */
	public void setState(Map<String, Object> state) {
		this.state = state;
	}

	public int getStepNumber() {
		return this.stepNumber;
	}

	private void setStepNumber(int stepNumber) {
		// Every navigation path passes through here, so the page, sidebar and footer are rebuilt
		// together with the number.
		this.stepNumber = stepNumber;
		renderStep();
	}

	public List<IxleriaWizardModel> getWizardModels() {
		return wizardModels;
	}

	public void setWizardModels(List<IxleriaWizardModel> wizardModels) {
		this.wizardModels = wizardModels;
	}

	public List<IxleriaWizardStep> getSteps() {
		return steps;
	}

	public void setSteps(List<IxleriaWizardStep> steps) {
		// The list must hold at least stepNumber entries, because the step is marked visited and
		// rendered at once.
		this.steps = steps;
		setStepVisited(this.stepNumber - 1, true);
		renderStep();
	}

	public boolean isCurrentStep(IxleriaWizardStep step) {
		// IxleriaWizardStep does not override equals, so this is an identity check against the
		// step last rendered; before the first render currentStep is null and no step matches.
		return step.equals(currentStep);
	}

	public boolean isLastStep() {
		return this.stepNumber == steps.size();
	}

	public boolean isFirstStep() {
		return this.stepNumber == 1;
	}

	/* Private Methods */
	
	private void renderStep() {
		// currentStep has to be set first, because the sidebar and the next/previous scans
		// identify the current step through it.
		currentStep = steps.get(this.stepNumber - 1);
		Components.removeAllChildren(stepMainContent);
		// Shallow copy, so adding the controller leaves the wizard's map untouched. A step that
		// puts keys into its argument map changes only this copy and must call setState to replace
		// the wizard's map.
		Map<String, Object> stepState = new HashMap<String, Object>(state);
		// A controller already present in the state is kept; otherwise each render gets a new
		// controller bound to this wizard.
		if (!stepState.containsKey("actionController")) {
			stepState.put("actionController", new WizardActionControllerImpl());
		}
		// The page is created under stepMainContent with the copy as its argument map, which
		// IxleriaWizardStepBaseComposer reads back through Executions.getCurrent().getArg().
		Component comp = Executions.createComponents(currentStep.getZulURI(), stepMainContent, stepState);
		createSideBarModel();
		createActionButtons(comp);
		configureLeftSideLayout();
		wizardPanel.setTitle(currentStep.getLabel());
	}

	private void createActionButtons(Component comp) {
		// Builds the buttons in the order Back, then Next or Submit, then Cancel. Back's third
		// argument is true only on the first step, and Submit replaces Next only on the last; with
		// a single step both hold.
		List<ActionButtonFooterModel> actionButtons = new ArrayList<ActionButtonFooterModel>();
		
		if (isFirstStep()) {
			actionButtons.add(new ActionButtonFooterModel("Back", "Back", true, Align.RIGHT));
		}	
		else {
			actionButtons.add(new ActionButtonFooterModel("Back", "Back", false, Align.RIGHT));
		}
		
		if (isLastStep()) {
			actionButtons.add(new ActionButtonFooterModel("Submit", "Submit", false));
		} else {
			actionButtons.add(new ActionButtonFooterModel("Next", "Next", false));
		}
		
		actionButtons.add(new ActionButtonFooterModel("Cancel", "Cancel", false));

		// The footer receives the models together with the page just created.
		instanceFooter.setFooterModels(actionButtons, comp);
	}

	private void createSideBarModel() {
		// Numbers only visible steps, so the numbers stay consecutive. With the welcome screen on,
		// the first entry is skipped and not numbered. Example: steps A, B and C, welcome on, B
		// hidden: A is skipped, B is left out, and C is listed as 1.
		List<SideBarModel> sideBars = new ArrayList<SideBarModel>();
		int stepCount = 1;
		int index = 1;
		
		for (IxleriaWizardStep step : steps) {
			// index changes only inside this branch, so it skips exactly the first step.
			if (welcomeScreenEnabled && index==1) {
				index = index + 1;
				continue;
			}
			
			if (step.isVisible(state)) {
				sideBars.add(new SideBarModel(step.getLabel(),
						isCurrentStep(step), String.valueOf(stepCount),
						step.isVisited()));
				stepCount++;
			}
		}
		instanceSideBar.setSidebarModels(sideBars);
	}

	public void setStepVisited(int index, boolean isVisited) {
		// Indexes are zero-based; an index at or past the end is ignored without error.
		if (steps.size() > index) {
			steps.get(index).setVisited(isVisited);
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Panel getWizardPanel() {
		return wizardPanel;
	}

	public void setWizardPanel(Panel wizardPanel) {
		this.wizardPanel = wizardPanel;
	}
	
	public Map<String, Object> getState() {
		return state;
	}

	public String getTopbarIcon() {
		return topbarIcon;
	}


	public void setTopbarIcon(String topbarIcon) {
		// Besides setting the button image, this replaces the panel's style class with
		// PANEL_ICON_SCLASS.
		this.topbarIcon = topbarIcon;
		topbarButton.setImage(this.topbarIcon);
		wizardPanel.setSclass(PANEL_ICON_SCLASS);
	}

	public boolean isWelcomeScreenEnabled() {
		return welcomeScreenEnabled;
	}

	public void setWelcomeScreenEnabled(boolean welcomeScreenEnabled) {
		this.welcomeScreenEnabled = welcomeScreenEnabled;
		
		// The layout switches at once, but the sidebar numbering picks up the new value only at
		// the next render.
		this.configureLeftSideLayout();
	}

	
	private void configureLeftSideLayout() {
		// The welcome screen replaces the sidebar only while step 1 is shown with the welcome
		// screen enabled; every other case shows the sidebar.
		if (this.welcomeScreenEnabled && this.stepNumber==1) {
			sidebarScreen.setVisible(false);
			welcomeScreen.setVisible(true);
		}
		else{
			sidebarScreen.setVisible(true);
			welcomeScreen.setVisible(false);
		}
	}

	/* Action Controller */
	class WizardActionControllerImpl implements IxleriaWizardActionController {

		@Override
		public void gotoNextStep() throws InvalidWizardStepException {
			IxleriaWizard.this.gotoNextStep();
		}

		@Override
		public void gotoPreviousStep() throws InvalidWizardStepException {
			IxleriaWizard.this.gotoPreviousStep();
		}

		@Override
		public void gotoStep(int stepNumber) throws InvalidWizardStepException {
			IxleriaWizard.this.gotoStep(stepNumber);
		}

		@Override
		public void cancel(Object data) throws InvalidWizardActionException {
			// Returns quietly when no listener is set. Otherwise the listener gets an onCancel
			// event with no target and data as payload, and anything it throws is rethrown as
			// InvalidWizardActionException with the original as cause. Unlike closing the panel,
			// this leaves the state intact.
			if (listeners.get("onCancel") == null)
				return;

			Event event = new Event("onCancel", null, data);
			try {
				listeners.get("onCancel").onEvent(event);
			} catch (Exception e) {
				throw (InvalidWizardActionException) new InvalidWizardActionException(e.getMessage()).initCause(e);
			}
		}

		@Override
		public void submit(Object data) throws InvalidWizardActionException {
			// Same contract as cancel, using the onSubmit listener.
			if (listeners.get("onSubmit") == null)
				return;

			Event event = new Event("onSubmit", null, data);
			try {
				listeners.get("onSubmit").onEvent(event);
			} catch (Exception e) {
				throw (InvalidWizardActionException) new InvalidWizardActionException(e.getMessage()).initCause(e);
			}
		}

		@Override
		public void setState(Map<String, Object> state) {
			// Replaces the wizard's map itself; the page already shown keeps its own copy until
			// the next render.
			IxleriaWizard.this.state = state;
		}

	}

}
