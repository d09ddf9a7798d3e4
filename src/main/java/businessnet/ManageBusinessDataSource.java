package businessnet;

import app.business.network.BusinessRepository;

/**
 * The business data source the dependency graph builds; the business calls run on it.
 */
public final class ManageBusinessDataSource extends BusinessRepository {

    public ManageBusinessDataSource(ManageBusinessService service) {
        super(service);
    }
}
