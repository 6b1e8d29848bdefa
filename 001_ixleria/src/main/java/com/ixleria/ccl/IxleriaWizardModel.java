/*
 * Plain holder pairing a step number, which defaults to 1, with a ZUL file path, which defaults to
 * an empty string.
 */
package com.ixleria.ccl;

public class IxleriaWizardModel {
	private int step;
	private String zulFile;
	
	public IxleriaWizardModel(){
		step = 1;
		zulFile = "";
	}
	
	public IxleriaWizardModel(int step, String zulFile){
		this.step = step;
		this.zulFile = zulFile;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public String getZulFile() {
		return zulFile;
	}

	public void setZulFile(String zulFile) {
		this.zulFile = zulFile;
	}
	
	
}
