package salesitemservice;

import sales.api2.SalesItemsApi;

/**
 * The sales item calls under the name the dependency graph creates them by.
 */
public interface SalesItemService extends SalesItemsApi {
}
