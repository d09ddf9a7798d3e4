/*
 * Wraps one SalespersonApi instance in a public final field, set once.
 */
package app.api;

public class SalespersonApiHolder {

    public final SalespersonApi api;

    public SalespersonApiHolder(final SalespersonApi salespersonApi) {
        this.api = salespersonApi;
    }

}
