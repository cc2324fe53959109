/*
 * Holds a numeric error code and its message text, both set in the constructor.
 */
package com.ixtania.galletra.entity;

public class SDKError {
    public int code;
    public String error;

    public SDKError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
