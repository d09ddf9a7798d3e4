package com.pelvonor.pagarbook.base.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpErrorTest {

    @Test
    public void equalErrorsHashAlike() {
        assertEquals(new HttpError(404, "Not Found", "http://h/x").hashCode(),
                new HttpError(404, "Not Found", "http://h/x").hashCode());
    }

    @Test
    public void toStringListsCodeMessageAndUrl() {
        assertEquals("HttpError(code=404, msg=Not Found, requestUrl=http://h/x)",
                new HttpError(404, "Not Found", "http://h/x").toString());
    }
}
