package salesreportservice;

import salesreport.SalesReportApi;

/**
 * The sales report calls under the name the dependency graph creates them by.
 */
public interface SalesReportService extends SalesReportApi {
}
