package salescustomernet;

import sales.customer.CustomerApi;

/**
 * The customer calls under the name the dependency graph creates them by.
 */
public interface SalesCustomerService extends CustomerApi {
}
