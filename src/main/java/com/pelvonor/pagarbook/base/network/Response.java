package com.pelvonor.pagarbook.base.network;

import androidx.annotation.Keep;
import kotlin.jvm.internal.DefaultConstructorMarker;


/**
 * Base class for responses that holds only a success flag. Subclasses build through the
 * DefaultConstructorMarker overload, which just forwards the flag.
 */
@Keep
public abstract class Response<T> {
    private final boolean success;

    private Response(boolean z) {
        this.success = z;
    }

    public Response(boolean z, DefaultConstructorMarker constructorMarker) {
        this(z);
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
