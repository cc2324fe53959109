/*
 * Checked exception that UaSDK's show methods throw while SdkState.config is still null. Its four
 * constructors match Exception's message and cause forms.
 */
package com.ixtania.sdk.useragreement;

public class NotInitException extends Exception {
    private static final long serialVersionUID = 3098911006835834014L;

    public NotInitException(String message, Throwable t) {
        super(message, t);
    }

    public NotInitException(String message) {
        super(message);
    }

    public NotInitException(Throwable t) {
        super(t);
    }
    public NotInitException() {
    }
}
