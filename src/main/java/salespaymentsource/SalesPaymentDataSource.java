package salespaymentsource;

import app.injection.ComponentHolder;
import salespaymentservice.SalesPaymentService;

/**
 * The sales payments' data source that the dependency graph builds: the holder the payment
 * coroutines in app/injection call through.
 */
public final class SalesPaymentDataSource extends ComponentHolder {
    public SalesPaymentDataSource(SalesPaymentService service) {
        super(service);
    }
}
