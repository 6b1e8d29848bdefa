/*
 * Panel statuses, each paired with the lowercase string that getValue returns.
 */
package com.ixleria.ccl;

public enum Status {
    ERROR("error"), SUCCESS("success"), WARNING("warning"), DEFAULT("default");

    final String value;

    public String getValue() {
        return this.value;
    }

    Status(String value) {
        this.value = value;
    }
}
