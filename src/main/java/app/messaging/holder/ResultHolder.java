/*
 * Immutable wrapper that carries one GstinApi instance in value.
 */
package app.messaging.holder;

import app.api3.GstinApi;

public class ResultHolder {

    public final GstinApi value;

    public ResultHolder(GstinApi gstinApi) {
        this.value = gstinApi;
    }
}
