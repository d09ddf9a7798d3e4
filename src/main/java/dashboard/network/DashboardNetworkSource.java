package dashboard.network;

import dashboardnet.DashboardService;

/**
 * Holds the dashboard API, fixed at construction.
 */
public class DashboardNetworkSource {
    public final DashboardService api;

    public DashboardNetworkSource(DashboardService api) {
        this.api = api;
    }
}
