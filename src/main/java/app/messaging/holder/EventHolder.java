/*
 * Immutable wrapper that carries one HelpConfigApi instance in value.
 */
package app.messaging.holder;

import app.api3.HelpConfigApi;

public class EventHolder {

    public final HelpConfigApi value;

    public EventHolder(HelpConfigApi helpConfigApi) {
        this.value = helpConfigApi;
    }
}
