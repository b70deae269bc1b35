// Stand-in for com.facebook.react.bridge.Promise (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** A JS promise a native module settles: resolved with a value or rejected with a code and message. */
public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);
}
