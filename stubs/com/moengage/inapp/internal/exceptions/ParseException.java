// Stands in for MoEngage's error for an in-app campaign that can't be parsed
// (com.moengage.inapp.internal.exceptions.ParseException); the engagement SDK is not served here.
package com.moengage.inapp.internal.exceptions;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
