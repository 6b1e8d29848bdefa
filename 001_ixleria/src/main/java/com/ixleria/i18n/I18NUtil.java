package com.ixleria.i18n;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/***
 * Utility to handle Internationalization.
 */
public abstract class I18NUtil {
	private static final String MISSING_RESOURCE_FORMAT = "!!! missing resource message key=[%s] args=%s";
	private static Map<Locale, List<ResourceBundle>> _resourceBundles = Collections.synchronizedMap(new HashMap<Locale, List<ResourceBundle>>());
	public static final String DEFAULT_MESSAGE_BUNDLE = "messages";

	/**
	 * Returns the i18n message for the given key assuming the locale is ENGLISH
	 * 
	 * @param msgKey
	 *            the key
	 * @param varargs
	 *            the optional parameter string arguments
	 * @return the i18n message
	 */
	public static String getLocalizedMessage(String msgKey, Object... varargs) {
		return getLocalizedMessage(Locale.ENGLISH, msgKey, varargs);
	}

	/**
	 * Returns the i18n message for the given key and locale;
	 * 
	 * @param locale
	 *            the locale
	 * @param msgKey
	 *            the key
	 * @param varargs
	 *            the optional parameter string arguments
	 * @return the i18n message
	 */
	public static String getLocalizedMessage(Locale locale, String msgKey, Object... varargs) {
		String msg = getMessage(msgKey, locale, varargs);
		if (msg == null) {
			msg = String.format(MISSING_RESOURCE_FORMAT, msgKey, Arrays.asList(varargs));
		}
		else if (varargs.length > 0) {
			MessageFormat msgFormat = new MessageFormat(msg, locale);
			msg = msgFormat.format(varargs);
		}
		return msg;
	}

	/**
	 * Get the message from the resource bundle
	 * 
	 * @param msgKey
	 *            the message key
	 * @param bundle
	 *            the bundle
	 * @param varargs
	 *            the parameters
	 * @return the string or null if not available
	 */
	private static String getMsgFromBundle(String msgKey, ResourceBundle bundle, Object... varargs) {
		try {
			if ((msgKey == null) || (bundle == null)) {
				return null;
			}
			Object obj = bundle.getObject(msgKey);
			return obj.toString();
		}
		catch (MissingResourceException ex) {
			return null;
		}
	}

	/**
	 * Retrieves the resource bundle for a given locale
	 * 
	 * @param bundleName
	 *            the name of the bundle
	 * @param locale
	 *            the locale
	 * @return the bundle or null if it cannot be loaded
	 */
	private static ResourceBundle getResourceBundle(String bundleName, Locale locale) {
		if (bundleName == null) {
			bundleName = DEFAULT_MESSAGE_BUNDLE;
		}
		try {
			return ResourceBundle.getBundle(bundleName, locale);
		}
		catch (Exception e) {
			return null;
		}
	}

	private static List<ResourceBundle> loadResourceBundleForLocale(Locale locale) {
		List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();
		ResourceBundle resourceBundle = getResourceBundle(DEFAULT_MESSAGE_BUNDLE, locale);
		if (resourceBundle != null) {
			bundles.add(resourceBundle);
		}
		return bundles;
	}

	private static List<ResourceBundle> getResourceBundlesForLocale(Locale locale) {
		List<ResourceBundle> bundles = _resourceBundles.get(locale);
		bundles = loadResourceBundleForLocale(locale);
		_resourceBundles.put(locale, bundles);
		return bundles;
	}

	/**
	 * Get the message based on the resource key, locale and params
	 * 
	 * @param msgKey
	 *            the string key
	 * @param locale
	 *            the locale
	 * @param varargs
	 *            the string parameters
	 * @return the message or null
	 */
	private static String getMessage(String msgKey, Locale locale, Object... varargs) {
		String msg = null;
		for (ResourceBundle bundle : getResourceBundlesForLocale(locale)) {
			msg = getMsgFromBundle(msgKey, bundle, varargs);
			if (msg != null) {
				break;
			}
		}
		return msg;
	}

	/**
	 * Clears the cached resource bundles.
	 */
	public static void invalidateCache() {
		_resourceBundles.clear();
	}
}
