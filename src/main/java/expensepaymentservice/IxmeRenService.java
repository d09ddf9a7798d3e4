package expensepaymentservice;

import payments.api.PaymentsApi;

/**
 * The expense payments' Retrofit service that the dependency graph creates: PaymentsApi's calls
 * on /expense/payments-*.
 */
public interface IxmeRenService extends PaymentsApi {
}
