package salespaymentservice;

import app.sales.api.SalesPaymentApi;

/**
 * The sales payments' Retrofit service that the dependency graph creates: SalesPaymentApi's calls
 * on /sales/payments*.
 */
public interface SalesPaymentService extends SalesPaymentApi {
}
