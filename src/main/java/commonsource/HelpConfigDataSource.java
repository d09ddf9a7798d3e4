package commonsource;

import app.messaging.holder.EventHolder;

import commonservice.HelpConfigService;

/**
 * The help config data source the dependency graph builds; the help config fetch runs on it.
 */
public final class HelpConfigDataSource extends EventHolder {

    public HelpConfigDataSource(HelpConfigService service) {
        super(service);
    }
}
