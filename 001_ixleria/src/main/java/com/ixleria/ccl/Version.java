package com.ixleria.ccl;

/**
 * Holds the version identifier.
 */
public class Version {
    /** The version identifier. */
    public static final String UID = "0.0.1-SNAPSHOT";
}
