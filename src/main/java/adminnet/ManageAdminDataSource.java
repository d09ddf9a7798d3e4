package adminnet;

import admin.network.AdminApiHolder;

/**
 * The admin data source the dependency graph builds; the admin calls run on it.
 */
public final class ManageAdminDataSource extends AdminApiHolder {

    public ManageAdminDataSource(ManageAdminService service) {
        super(service);
    }
}
