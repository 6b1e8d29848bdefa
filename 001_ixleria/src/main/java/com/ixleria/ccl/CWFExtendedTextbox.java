package com.ixleria.ccl;

import com.ixleria.common.CommonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.zkoss.zk.au.AuRequest;
import org.zkoss.zk.ui.ComponentNotFoundException;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zul.Textbox;

public class CWFExtendedTextbox extends Textbox
{
	
	private static final long serialVersionUID = 1L;
	
	private Logger logger = Logger.getLogger(CWFExtendedTextbox.class);
	
	private final static String TEXT_VALUE_KEY = "_value";
	
	private final static String PASSWORD_TYPE = "password";
	
	private static final String SECURE_KEY = "secure";
	
	/**
	 * A boolean to decided whether the value needs to be encoded before sending to client
	 */
	private boolean secure;
	
	
	/**
	 * The label for the key value
	 */
	private String valueLiteral = "value";

	/** Constructor with no args. */
	public CWFExtendedTextbox()
	{
		super();
		
		// Values are encoded by default
		this.secure = true;
	}
	
	
	/**
	 * Sets the textbox mode to plain, password or multiline.
	 * param mode
	 * The valid values are:
	 * <ol>
	 * <li>"multiline"</li>
	 * <li>"password"</li>
	 * <li>"plain" (default) Displays the input as a plain text</li>
	 * </ol>
	 * The mode defines how the user input is displayed, not how it is stored. In other words, it doesn't affect the value attribute.
	 * Setting the password type always turns on encoding of the value.
	 */
	@Override
	public void setType(String mode) throws WrongValueException 
	{
		super.setType(mode);
		
		// ensuring that a secure text is always encoded when a password type is set
		if(this.getType().equalsIgnoreCase(PASSWORD_TYPE))
		{
			setSecure(true);
		}
	}
	
	/**
	 * Overriding of the smartUpdate to ensure that the every value set on this Textbox is encoded.
	 * 
	 */
	@Override
	protected void smartUpdate(String attr, Object value)
	{
		// General handling to ensure that the value set on it is always encoded
		if(attr.equals(TEXT_VALUE_KEY) && this.isSecure() && value != null)
		{
			value = CommonUtil.encodeString((String)value);
		}
		
		super.smartUpdate(attr, value);
	}
	
	
	/**
	 * Returns a new data map that ensures:
	 * <ol>
	 * <li>Both the rawValue and the value key data is always decoded.</li>
	 * </ol>
	 * This is done to handle the events which gets triggered by the textbox in order to change its raw value.
	 * @param data The map containing the data of the request. The value for the both the key is encoded
	 * @return A Map object containing the decoded values for the two key
	 */
	private Map<String, Object> decodedRequestData(Map<String, Object> data) 
	{
		Map<String, Object> newData = new HashMap<String, Object>(data);
		newData.put("rawValue", decodeValue(data.get("rawValue")));
		newData.put(valueLiteral, decodeValue(data.get(valueLiteral)));
		return newData;
	}

	/**
	 * Decodes the value if it is a String.
	 * @param value The input value which needs to be decoded. The value is returned unchanged if it is not a String or it is null
	 * @return The decoded value of the string
	 */
	private Object decodeValue(Object value) 
	{
		Object decodedValue = value;
		if (value != null && value instanceof String) 
		{
			decodedValue = CommonUtil.decodedString((String)value);
		}
		return decodedValue;
	}

	/* (non-Javadoc)
	 * @see org.zkoss.zul.impl.InputElement#renderProperties(org.zkoss.zk.ui.sys.ContentRenderer)
	 */
	@Override
	protected void renderProperties(ContentRenderer renderer)
		throws IOException
	{
		render(renderer, SECURE_KEY, isSecure());
		super.renderProperties(renderer);		
	}

	/* (non-Javadoc)
	 * @see org.zkoss.zul.impl.InputElement#service(org.zkoss.zk.au.AuRequest, boolean)
	 */
	@Override
	public void service(AuRequest request, boolean everError)
	{
		if(!isSecure()) 
		{			
			super.service(request, everError);
			return;
		}		
		logger.debug("AuService: for component " + getName() + " data: " + (PASSWORD_TYPE.equals(getType())?"*****":request.getData().get(valueLiteral)));

		Map<String, Object> data = decodedRequestData(request.getData());				
		AuRequest modifiedAuRequest = new AuRequest(request.getDesktop(), request.getUuid(), request.getCommand(), data);
		try {
			modifiedAuRequest.activate();
		} catch (ComponentNotFoundException e) {
			logger.error("Unable to find component definition with uuid " + request.getUuid(), e);
		}		
		logger.debug("AuService: for component " + getName() + " encodeddata: " + (PASSWORD_TYPE.equals(getType())?"*****":data.get(valueLiteral)));
		super.service(modifiedAuRequest, everError);
		
	}

	/* (non-Javadoc)
	 * @see org.zkoss.zul.impl.InputElement#render(org.zkoss.zk.ui.sys.ContentRenderer, java.lang.String, java.lang.Object)
	 */
	@Override
	protected void render(ContentRenderer renderer, String name, Object value)
		throws IOException
	{
		Object encodedValue = value;
		logger.debug("Render value for " + getName() + "property: " + name + ": " + (PASSWORD_TYPE.equals(getType())?"*****":value));
		if(name.equalsIgnoreCase(TEXT_VALUE_KEY) && value instanceof String && isSecure()) {			
			encodedValue = CommonUtil.encodeString((String) value);			
			logger.debug("Encoded Value to render for " + getName() + " property " + name +": " + (PASSWORD_TYPE.equals(getType())?"*****":encodedValue));			
		}
		super.render(renderer, name, encodedValue);		
	}

	
	/**
	 * @return the secure
	 */
	public boolean isSecure() 
	{
		return secure;
	}

	
	/**
	 * @param secure the secure to set
	 */
	public void setSecure(boolean secure) 
	{
		this.secure = secure;
		smartUpdate(SECURE_KEY, secure);
	}
}
