/*
 * Holds one SalesPaymentApi instance in a final field set at construction.
 */
package app.injection;

import app.sales.api.SalesPaymentApi;

public class ComponentHolder {

    public final SalesPaymentApi component;

    public ComponentHolder(SalesPaymentApi component) {
        this.component = component;
    }
}
