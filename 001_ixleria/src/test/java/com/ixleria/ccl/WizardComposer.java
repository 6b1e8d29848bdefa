/*
 * Builds a three-step wizard on a test page and shows the event name and data from its listeners
 * in the result label. Query parameters change how it is built. The nested Step composer runs on
 * the step pages: it writes to the shared wizard state, jumps to a typed step, and cancels or
 * submits with a fixed string as data.
 */
package com.ixleria.ccl;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;

/** wizard.zul: a wizard of three steps, the second hidden while the state holds "skip"; ?welcome adds the welcome screen and icon, ?nocancel builds it without a cancel listener. */
public class WizardComposer extends SelectorComposer<Component> {
	private static final long serialVersionUID = 1L;
	@Wire
	private Label result;
	private IxleriaWizard wizard;

	@Override
	public void doAfterCompose(Component root) throws Exception {
		super.doAfterCompose(root);
		// The second step's predicate reads the wizard state, so Step.skip, which adds the key
		// "skip", hides that step.
		List<IxleriaWizardStep> steps = List.of(new IxleriaWizardStep("First", "/wizard-step1.zul"),
				new IxleriaWizardStep("Second", "two", "/wizard-step2.zul", state -> !state.containsKey("skip")),
				new IxleriaWizardStep("Third", "/wizard-step3.zul"));
		// One listener serves both outcomes, so the label reads the event name followed by the
		// string that Step passes, such as "cancelled" or "submitted".
		EventListener<Event> show = e -> result.setValue(e.getName() + " " + e.getData());
		// Any value of nocancel, even an empty one, makes the parameter non-null and so drops the
		// first listener.
		wizard = new IxleriaWizard(steps, Executions.getCurrent().getParameter("nocancel") != null ? null : show, show);
		root.appendChild(wizard);
		if (Executions.getCurrent().getParameter("welcome") != null) {
			wizard.setWelcomeScreenEnabled(true);
			wizard.setTopbarIcon("~./images/download-icon.png");
		}
		// The steps are set again after the welcome options, using the same list that was given to
		// the constructor.
		wizard.setSteps(steps);
	}

	@Listen("onClick = #showState")
	public void showState() {
		// Shows the number of state keys, for example "state 1" after the skip box was checked
		// once.
		result.setValue("state " + wizard.getState().size());
	}

	/** The composer of the step pages. */
	public static class Step extends IxleriaWizardStepBaseComposer {
		private static final long serialVersionUID = 1L;

		@Listen("onCheck = #skip")
		public void skip() {
			state.put("skip", true);
			// The map is changed in place and then handed back through setState.
			setState(state);
		}

		@Listen("onChange = #target")
		public void jump(Event e) throws Exception {
			int step = ((Intbox) e.getTarget()).getValue();
			try {
				gotoStep(step);
			} catch (InvalidWizardStepException ex) {
				((Label) e.getTarget().getNextSibling()).setValue(step + ": " + ex.getMessage());
			}
		}

		@Override
		protected void onClickCancel(Event event) throws Exception {
			cancel("cancelled");
		}

		@Override
		protected void onClickSubmit(Event event) throws Exception {
			submit("submitted");
		}
	}
}
