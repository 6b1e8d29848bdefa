/*
 * Builds a grid footer macro that shows a row-count label, a paging bar and a page-size spinner.
 * The constructor composes the template, writes the label and sizes the paging bar. Only when
 * custom page size is enabled does it apply the spinner's range, step and starting value. It also
 * queues client scripts that widen the spinner and paging inputs as the user types. updatePageSize
 * copies the spinner value into the paging bar unless the footer is disabled.
 */
package com.ixleria.ccl;

import org.zkoss.zk.ui.HtmlMacroComponent;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Spinner;
import org.zkoss.zul.ext.Paginal;

public class IxleriaFooter extends HtmlMacroComponent{
	private static final long serialVersionUID = -6137068549601661379L;
	private final String TOTAL_TEXT = " total ";
	@Wire
	private Label lbl;
	@Wire
	private Spinner pageSizeSpinner;
	@Wire
	private Paging paging;
	private Paginal pagingController;
	@Wire
	private Hlayout hlayout;
	private int pageSizeIncrementCount;
	private int maxPageSizeCount;
	private int pageSize;
	private String gridFooterLabel;
	private int totalRows;
	private String contentType;
	private boolean disabled;
	
	public IxleriaFooter(String contentType, int totalRows, boolean enableCustomPageSize, int pageSize, int maxPageSizeCount, int pageSizeIncrementCount){
		super();
		setMacroURI("~./components/ixleria-footer.zul");
		// compose() must run before any wired field is used.
		compose();
		updateFooterLabel(totalRows, contentType);
		// The wired Paging bar is what getPagingController returns.
		pagingController = paging;
		this.totalRows = totalRows;
		this.contentType = contentType;
		paging.setPageSize(pageSize);
		// Without custom page size, the spinner keeps its template settings, and the pageSize, max
		// and increment fields stay 0.
		if (enableCustomPageSize) {
			this.maxPageSizeCount = maxPageSizeCount;
			// Example: a maxPageSizeCount of 100 yields the constraint "min 1 max 100".
			pageSizeSpinner.setConstraint("min 1 max " + this.maxPageSizeCount);
			this.pageSizeIncrementCount = pageSizeIncrementCount;
			pageSizeSpinner.setStep(pageSizeIncrementCount);
			this.pageSize = pageSize;
			pageSizeSpinner.setValue(this.pageSize);
		}
		
		setZclass("ixleria-grid-footer");	
		expandInputWidthOnKeyUp(".grid-page-size.z-spinner .z-spinner-inp");
		expandInputWidthOnKeyUp(".grid-paging.z-paging .z-paging-inp");
	}

	private void updateFooterLabel(int totalRows, String contentType) {
		// Example: 25 rows with content type "users" give "25 total users".
		gridFooterLabel = totalRows + TOTAL_TEXT + contentType;
		lbl.setValue(gridFooterLabel);
	}

	public void expandInputWidthOnKeyUp(String selector){
		// On each keyup the input is collapsed to zero width so its content width can be read,
		// then its height is added as padding. The input never shrinks below the width recorded at
		// the first keyup.
		String keyUpScript = "$('"+selector+"').keyup(function() { "
	               + "  if (!this.startW) { this.startW = this.offsetWidth; }"
	               + "   var style = this.style;"
	               + "  style.width = 0;"
	               + "  var desiredW = this.scrollWidth;"
	               + "  desiredW += this.offsetHeight;"
	               + "   style.width = Math.max(desiredW, this.startW) + 'px';"
	               + "   }); ";
	 	Clients.evalJavaScript( keyUpScript );

	}
	
	public Paginal getPagingController() {
		return pagingController;
	}
	
	public int getMaxPageSizeCount() {
		return maxPageSizeCount;
	}

	public void setMaxPageSizeCount(int maxPageSizeCount) {
		// Stores the value only; the spinner constraint set in the constructor is not rebuilt.
		this.maxPageSizeCount = maxPageSizeCount;
	}

	public int getPageSizeIncrementCount() {
		return pageSizeIncrementCount;
	}

	public void setPageSizeIncrementCount(int pageSizeIncrementCount) {
		this.pageSizeIncrementCount = pageSizeIncrementCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		// Stores the field only; the paging bar and the spinner keep their current sizes.
		this.pageSize = pageSize;
	}

	public String getGridFooterLabel() {
		return gridFooterLabel;
	}

	public void setGridFooterLabel(String gridFooterLabel) {
		this.gridFooterLabel = gridFooterLabel;
	}
	
	public void updatePageSize() {
		// A null spinner value leaves the page size unchanged. invalidate redraws the paging bar
		// with the new size.
		if(!this.isDisabled() && pageSizeSpinner.getValue() != null){
			paging.setPageSize(pageSizeSpinner.getValue());
			paging.invalidate();
		}
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
		// The label is rebuilt with the content type given to the constructor.
		updateFooterLabel(this.totalRows, contentType);
	}

	public Spinner getPageSizeSpinner() {
		return pageSizeSpinner;
	}
	
	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		if(disabled){
			// The spinner is disabled too, so the page size can't be edited while updatePageSize
			// ignores it.
			if(pageSizeSpinner!= null){
				pageSizeSpinner.setDisabled(true);
			}	
		} else {
			if( pageSizeSpinner!= null){
				pageSizeSpinner.setDisabled(false);
			}
		}
		
		this.disabled = disabled;
	}
}
