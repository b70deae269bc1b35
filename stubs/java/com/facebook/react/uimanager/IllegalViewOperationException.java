// Stand-in for com.facebook.react.uimanager.IllegalViewOperationException (React Native; no JS engine on the JVM).
package com.facebook.react.uimanager;

/** A view operation asked for by JS that cannot be done. */
public class IllegalViewOperationException extends RuntimeException {

    public IllegalViewOperationException(String message) {
        super(message);
    }
}
