package salespersonnet;

import app.api.SalespersonApi;

/**
 * The sales-person calls under the name the dependency graph creates them by.
 */
public interface SalesPersonService extends SalespersonApi {
}
