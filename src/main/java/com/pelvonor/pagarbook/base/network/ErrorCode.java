/*
 * Three error categories; @Keep stops code shrinking from renaming them.
 */
package com.pelvonor.pagarbook.base.network;

import androidx.annotation.Keep;

@Keep
public enum ErrorCode {
    UNAUTHORISED,
    ACCESS_NOT_ALLOWED,
    NOT_FOUND
}
