package retailsalesnet;

import app.welnoTia.network.KacchaEntryApiHolder;

/**
 * The data source the graph builds over WelnoTiaService; the entry calls read it as a
 * KacchaEntryApiHolder.
 */
public final class WelnoTiaDataSource extends KacchaEntryApiHolder {
    public WelnoTiaDataSource(WelnoTiaService service) {
        super(service);
    }
}
