/*
 * Single injection entry point that receives a SalesReportActivity to populate.
 */
package app.receivable;

import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;

public interface ActivityInjector {
    void injectActivity(SalesReportActivity activity);
}
