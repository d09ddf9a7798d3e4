// Stands in for MoEngage's Properties (com.moengage.core.Properties), the attributes of a tracked
// event; the engagement SDK is not served here. Only the members the app calls.
package com.moengage.core;

import payload.PayloadBuilder;

public class Properties {
    public final PayloadBuilder payloadBuilder = new PayloadBuilder();

    public Properties addAttribute(String name, Object value) {
        payloadBuilder.checkName(name);
        payloadBuilder.put(name, value);
        return this;
    }
}
