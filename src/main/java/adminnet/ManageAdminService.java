package adminnet;

import admin.network.AdminApi;

/**
 * The admin calls under the name the dependency graph creates them by.
 */
public interface ManageAdminService extends AdminApi {
}
