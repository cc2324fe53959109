package com.ixtania.galletra;

/**
 * A checked exception declared by GalleTra.getState and openWebView. Neither method body throws it
 * itself.
 */
public class NotInitException extends Exception {

    public static final long serialVersionUID = 3098911006835834014L;
    public NotInitException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotInitException(String message) {
        super(message);
    }

    public NotInitException(Throwable cause) {
        super(cause);
    }

    public NotInitException() {
        super();
    }


}
