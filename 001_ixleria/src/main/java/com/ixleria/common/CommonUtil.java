/*
 * Helpers for Base64 text round-trips and for stripping a leading context path from a URI, with a
 * null-or-empty check shared by the truncation logic. The one-argument truncateContextPath takes
 * the context path from the current ZK execution, and the two-argument form takes it from the
 * caller; both delegate to truncatePath.
 */
package com.ixleria.common;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.zkoss.zk.ui.Executions;

public class CommonUtil {
    private static Logger logger = Logger.getLogger(CommonUtil.class);

    private CommonUtil() {
    }

    /**
     * Decodes Base64 and reads the resulting bytes as UTF-8; rawValue must not be null.
     */
    public static String decodedString(String rawValue) {
        return new String(Base64.decodeBase64(rawValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    public static String encodeString(String value) {
        return new String(Base64.encodeBase64(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    public static String truncateContextPath(String uri){
        // Outside a ZK request there is no current execution, so the URI is returned unchanged.
        if(Executions.getCurrent() != null) {
            String contextPath = Executions.getCurrent().getContextPath();
            return truncatePath(uri, contextPath);
        }else{
            logger.warn("Unable to get current execution, skipping URI truncating. URI=" + uri);
            return uri;
        }
    }

    public static String truncateContextPath(String uri, String contextPath){
        return truncatePath(uri, contextPath);
    }

    private static String truncatePath(String src, String pathToTruncate){
        // Null, empty or too-short input is returned as is, so null in gives null out.
        if (isNullOrEmpty(src) || isNullOrEmpty(pathToTruncate)|| (src.length() < pathToTruncate.length())){
            logger.warn("Skipping truncation: Either src or pathToTruncate is empty / null Or length of SRC is less than pathTotruncate.");
            return src;
        }

        logger.debug("Truncating URI = " + src + ". Path to truncate = " + pathToTruncate);

        // Only a leading match is removed, e.g. "/app/home" with "/app" becomes "/home".
        if (src.startsWith(pathToTruncate)){
           src = src.substring(pathToTruncate.length());
           logger.debug("Truncated URI = " + src + ". Path truncated = " + pathToTruncate);
        }

        return src;
    }

    public static boolean isNullOrEmpty(String src){
        return (src == null || src.isEmpty());
    }
}
