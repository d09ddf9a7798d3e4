package faqsnet;

import app.help.FaqsNetworkSource;

/**
 * The FAQ data source the dependency graph builds; the FAQ fetch runs on it.
 */
public final class FaqsDataSource extends FaqsNetworkSource {

    public FaqsDataSource(FaqsService service) {
        super(service);
    }
}
