/*
 * Base composer for step pages. After the page is composed, it reads the argument map the wizard
 * passed in, takes the controller from its actionController entry, and registers onNext, onBack,
 * onCancel and onSubmit listeners on the page root. Each listener calls an overridable onClick
 * method whose default forwards to the matching controller action. Subclasses can therefore add
 * validation, or pass data to cancel or submit, before calling the protected helpers.
 */
package com.ixleria.ccl;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;

public class IxleriaWizardStepBaseComposer extends SelectorComposer<Component> {

	private static final long serialVersionUID = 1L;

	/**
	 * The map this page was created with, which IxleriaWizard builds as a copy of its state;
	 * writing to it does not change the wizard's map, so use setState for that.
	 */
	protected Map<String, Object> state;

	private IxleriaWizardActionController controller;
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// The argument map passed to createComponents is available only within the execution that
		// created the page, which is why it is read here in doAfterCompose.
		state = (Map<String, Object>)Executions.getCurrent().getArg();
		controller = (IxleriaWizardActionController) state.get("actionController");
		addListeners(comp);
	}
	
	private void addListeners(Component comp) {
		comp.addEventListener("onNext", onNextListener());
		comp.addEventListener("onBack", onBackListener());
		comp.addEventListener("onCancel", onCancelListener());
		comp.addEventListener("onSubmit", onSubmitListener());
	}
	
	private EventListener<Event> onNextListener() {
		return new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				onClickNext(event);
			}
		};
	}
	
	private EventListener<Event> onBackListener() {
		return new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				onClickBack(event);
			}
		};
	}
	
	private EventListener<Event> onCancelListener() {
		return new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				onClickCancel(event);
			}
		};
	}
	
	private EventListener<Event> onSubmitListener() {
		return new EventListener<Event>() {
			@Override
			public void onEvent(Event event) throws Exception {
				onClickSubmit(event);
			}
		};
	}
		
	protected void onClickNext(Event event) throws Exception {
		gotoNextStep();
	}
	
	protected void onClickBack(Event event) throws Exception {
		gotoPreviousStep();
	}
	
	protected void onClickCancel(Event event) throws Exception {
		cancel(null);
	}
	
	protected void onClickSubmit(Event event) throws Exception {
		submit(null);
	}
	
	protected void gotoNextStep() throws Exception {
		controller.gotoNextStep();
	}

	protected void gotoPreviousStep() throws Exception {
		controller.gotoPreviousStep();
	}

	protected void gotoStep(int stepNumber) throws Exception {
		controller.gotoStep(stepNumber);
	}

	protected void cancel(Object data) throws Exception {
		controller.cancel(data);
	}

	protected void submit(Object data) throws Exception {
		controller.submit(data);
	}
	
	protected void setState(Map<String, Object> state) {
		controller.setState(state);
	}
	
}
