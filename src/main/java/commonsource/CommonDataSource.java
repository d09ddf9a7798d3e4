package commonsource;

import app.messaging.holder.ResultHolder;

import commonservice.CommonService;

/**
 * The common data source the dependency graph builds; the GSTIN lookup runs on it.
 */
public final class CommonDataSource extends ResultHolder {

    public CommonDataSource(CommonService service) {
        super(service);
    }
}
