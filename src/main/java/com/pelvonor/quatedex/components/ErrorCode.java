/*
 * Fixed set of request-failure categories; @Keep preserves the constant names through shrinking.
 */
package com.pelvonor.quatedex.components;

import androidx.annotation.Keep;

@Keep
public enum ErrorCode {
   UNAUTHORISED,
   ACCESS_NOT_ALLOWED,
   NOT_FOUND,
   BAD_REQUEST,
   INVALID_OTP,
   CONFLICT
}
