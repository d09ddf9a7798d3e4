package expensepaymentsource;

import app.holder.ReferenceHolder;
import expensepaymentservice.IxmeRenService;

/**
 * The expense payments' data source that the dependency graph builds: the holder the payment
 * coroutines in app/holder call through.
 */
public final class IxmeRenDataSource extends ReferenceHolder {
    public IxmeRenDataSource(IxmeRenService service) {
        super(service);
    }
}
