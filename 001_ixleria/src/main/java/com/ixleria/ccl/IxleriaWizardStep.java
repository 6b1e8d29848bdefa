/*
 * Describes one wizard step: the ZUL page to load, its sidebar label, an optional header given
 * either as text or as a component, and a visited flag that the wizard toggles during navigation.
 * Visibility is delegated to an optional validator that inspects the wizard state; without a
 * validator the step is always visible.
 */
package com.ixleria.ccl;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

public class IxleriaWizardStep {
	
	private String header;
	private Component headerComponent;
	private String label;
	private String zulURI;
	private String onNextEventName;
	private String onBackEventName;
	private IxleriaWizardStepValidator stepValidator;
	private final String HEADER_LABEL_SCLASS = "wizard-header-label";
	/**
	 * Set by IxleriaWizard during navigation and in setSteps, and passed to the sidebar model;
	 * starts false.
	 */
	private boolean isVisited = false;		 
	
	public IxleriaWizardStep() {
		
	}
	
	public IxleriaWizardStep(String uri) {
		zulURI = uri;
	}
	
	public IxleriaWizardStep(String label, String zulURI) {
		this(zulURI);
		this.label = label;
	}
	
	/**
	 * The validator constructors chain through this one or its component twin, so each instance
	 * gets either header text or a header component, not both.
	 */
	public IxleriaWizardStep(String label, String header, String zulURI) {
		this(zulURI);
		this.label = label;
		this.header = header;
		setZulURI(zulURI);
	}
	
	public IxleriaWizardStep(String label, Component header, String zulURI) {
		this(zulURI);
		this.label = label;
		this.headerComponent = header;
		setZulURI(zulURI);
	}
	
	public IxleriaWizardStep(String label, String header, String zulURI,
			IxleriaWizardStepValidator validator) {
		this(label, header, zulURI);
		this.stepValidator = validator;
	}
	
	public IxleriaWizardStep(String label, Component header, String zulURI,
			IxleriaWizardStepValidator validator) {
		this(label, header, zulURI);
		this.stepValidator = validator;
	}

	
	public String getHeader() {
		return header;
	}

	public Component getHeaderComponent() {
		// A stored header component takes precedence. Otherwise a new Label is built on every call
		// from the header text, so each caller receives a separate Label instance.
		if(headerComponent!=null){
			return headerComponent;
		}
		else {
			Label label = new Label();
			label.setSclass(HEADER_LABEL_SCLASS);
			label.setValue(header);
			return label;
		}
	}

	/**
	 * Writes the same field that getHeader reads, despite the different name.
	 */
	public void setHeading(String header) {
		this.header = header;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getOnNextEventName() {
		return onNextEventName;
	}

	public void setOnNextEventName(String onNextEventName) {
		this.onNextEventName = onNextEventName;
	}

	public String getOnBackEventName() {
		return onBackEventName;
	}

	public void setOnBackEventName(String onBackEventName) {
		this.onBackEventName = onBackEventName;
	}

	public String getZulURI() {
		return zulURI;
	}

	public void setZulURI(String zulURI) {
		this.zulURI = zulURI;
	}
	
	public boolean isVisible(Map<String, Object> state){
		if(stepValidator != null){
			return stepValidator.isVisible(state);
		}
		
		return true;
	}

	public boolean isVisited() {
		return isVisited;
	}

	public void setVisited(boolean isVisited) {
		this.isVisited = isVisited;
	}

}
