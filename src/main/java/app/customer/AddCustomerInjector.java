/*
 * Component view that injects an AddSalesCustomerActivity; ActivityInjectionListener casts the
 * generated component to it.
 */
package app.customer;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;

public interface AddCustomerInjector {
    void inject(AddSalesCustomerActivity activity);
}
