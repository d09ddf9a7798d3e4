package retailsalesnet;

import app.welnoTia.network.ItemConfigApi;

/**
 * The sales item config service the dependency graph creates with Retrofit: the calls of
 * ItemConfigApi.
 */
public interface SalesItemsConfigService extends ItemConfigApi {
}
