/*
 * Entry point that ActivityContextListener casts the activity component to for injection.
 */
package app.invoice.ui;

import com.pelvonor.quatedex.invoice.view.InvoiceActivity;

public interface InvoiceActivityInjector {
    void injectActivity(InvoiceActivity invoiceActivity);
}
