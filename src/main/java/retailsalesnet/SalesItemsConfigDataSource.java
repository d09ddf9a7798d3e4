package retailsalesnet;

import app.welnoTia.network.ItemConfigApiHolder;

/**
 * The data source the graph builds over SalesItemsConfigService; the config calls read it as an
 * ItemConfigApiHolder.
 */
public final class SalesItemsConfigDataSource extends ItemConfigApiHolder {
    public SalesItemsConfigDataSource(SalesItemsConfigService service) {
        super(service);
    }
}
