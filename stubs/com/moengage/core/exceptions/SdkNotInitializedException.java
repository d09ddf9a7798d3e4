// Stands in for MoEngage's exception for a call made before the SDK was set up
// (com.moengage.core.exceptions.SdkNotInitializedException); the SDK is not served here.
package com.moengage.core.exceptions;

public class SdkNotInitializedException extends Exception {
    public SdkNotInitializedException(String message) {
        super(message);
    }
}
