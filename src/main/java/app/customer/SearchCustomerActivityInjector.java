/*
 * Component-side entry point that injects a SearchSalesCustomerActivity's dependencies.
 */
package app.customer;

import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;

public interface SearchCustomerActivityInjector {
    void injectSearchActivity(SearchSalesCustomerActivity searchSalesCustomerActivity);
}
