package app.api;

/**
 * Holds one SalespersonApi in a final field fixed at construction.
 */
public final class SalespersonApiHolder {

    public final SalespersonApi api;

    public SalespersonApiHolder(final SalespersonApi salespersonApi) {
        this.api = salespersonApi;
    }

}
