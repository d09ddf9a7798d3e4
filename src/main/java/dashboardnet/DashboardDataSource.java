package dashboardnet;

import dashboard.network.DashboardNetworkSource;

/**
 * The dashboard data source the dependency graph builds; the dashboard fetch runs on it.
 */
public final class DashboardDataSource extends DashboardNetworkSource {

    public DashboardDataSource(DashboardService service) {
        super(service);
    }
}
