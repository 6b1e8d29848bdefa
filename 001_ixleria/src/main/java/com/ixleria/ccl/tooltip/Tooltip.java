/*
 * Server-side ZK tooltip component whose fields are all sent to the browser in renderProperties
 * when the widget is drawn. Only the comp, stemPosition, content and title setters also push
 * changes to a widget already on the page; the others take effect at the next render. Content and
 * title are escaped and wrapped as label markup before they are stored, so their getters return
 * markup rather than the text given.
 */
package com.ixleria.ccl.tooltip;

import java.io.IOException;

import org.zkoss.xml.XMLs;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zul.impl.XulElement;

public class Tooltip extends XulElement {

	private static final long serialVersionUID = 1L;

	private Boolean stem;
	private String target;
	/**
	 * Rendered as given; zero when never set.
	 */
	private int removeTimeout;
	private String comp;
	private String cssClass; 
	private String position;
	private String stemPosition;
	private String content;
	private String title;

	public Boolean getStem() {
		return this.stem;
	}

	public void setStem(Boolean stem) {
		this.stem = stem;
	}

	public String getTarget() {
		return this.target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getRemoveTimeout() {
		return this.removeTimeout;
	}

	public void setRemoveTimeout(int removeTimeout) {
		this.removeTimeout = removeTimeout;
	}

	public String getComp() {
		return this.comp;
	}

	public void setComp(String comp) {
		this.comp = comp;
		smartUpdate("comp", this.comp);
	}

	public String getPosition() {
		return this.position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getStemPosition() {
		return this.stemPosition;
	}

	public void setStemPosition(String stemPosition) {
		this.stemPosition = stemPosition;
		smartUpdate("stemPosition", this.stemPosition);
	}

	public String getZclass() {
		return "z-tooltip";
	}

	@Override
	protected void renderProperties(ContentRenderer renderer) throws IOException {
		super.renderProperties(renderer);

		render(renderer, "target", this.target);
		render(renderer, "stem", this.stem);
		render(renderer, "removeTimeout", this.removeTimeout);
		render(renderer, "comp", this.comp);
		render(renderer, "cssClass", this.cssClass);
		render(renderer, "position", this.position);
		render(renderer, "stemPosition", this.stemPosition);
		render(renderer, "content", this.content);
		render(renderer, "title", this.title);
	}

	public String getCssClass() {
		return this.cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public String getContent() {
		return content;
	}

	//Content is the body of the card
	public void setContent(String content) {
		// The text is XML-escaped and wrapped, so a<b is stored as a&lt;b inside a z-label span;
		// passing getContent's result back here would escape it a second time.
		this.content = "<span class=\"z-label\">" + XMLs.escapeXML(content) + "</span>";
		smartUpdate("content", this.content);
	}

	public String getTitle() {
		return title;
	}

	//title of the card
	public void setTitle(String title) {
		// Same escaping and wrapping as setContent, so getTitle also returns the span markup.
		this.title = "<span class=\"z-label\">" + XMLs.escapeXML(title) + "</span>";
		smartUpdate("title", this.title);
	}
}
