package app.salesreport.network;

import salesreport.SalesReportApi;

/**
 * Holds the sales report API, fixed at construction.
 */
public final class SalesReportDataSource {
    public final SalesReportApi api;

    public SalesReportDataSource(SalesReportApi api) {
        this.api = api;
    }
}
