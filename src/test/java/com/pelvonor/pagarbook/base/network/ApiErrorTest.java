/*
 * Checks that a plain Gson turns an error body into ApiError: the code string becomes the
 * ErrorCode constant, the message is kept, and details come back as their raw JSON text.
 */
package com.pelvonor.pagarbook.base.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ApiErrorTest {

    @Test
    public void errorBodyKeepsDetailsAsRawJson() {
        ApiError error = new Gson().fromJson(
                "{\"code\":\"NOT_FOUND\",\"message\":\"No such entry\",\"details\":{\"id\":7}}", ApiError.class);
        assertEquals(ErrorCode.NOT_FOUND, error.getCode());
        assertEquals("No such entry", error.getErrorMessage());
        assertEquals("{\"id\":7}", error.getDetails());
    }
}
