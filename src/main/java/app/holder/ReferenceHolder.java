/*
 * Wraps one PaymentsApi in a public final field fixed at construction.
 */
package app.holder;

import payments.api.PaymentsApi;

public class ReferenceHolder {

    public final PaymentsApi delegate;

    public ReferenceHolder(PaymentsApi delegate) {
        this.delegate = delegate;
    }
}
