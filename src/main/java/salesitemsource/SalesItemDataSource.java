package salesitemsource;

import app.salesitems.network.SalesItemsNetworkSource;
import salesitemservice.SalesItemService;

/**
 * The sales item data source the dependency graph builds; the items view model's calls run on it.
 */
public final class SalesItemDataSource extends SalesItemsNetworkSource {

    public SalesItemDataSource(SalesItemService service) {
        super(service);
    }
}
