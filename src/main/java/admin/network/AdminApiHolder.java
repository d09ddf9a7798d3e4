/*
 * Holds a single AdminApi in a final field so it can be passed around.
 */
package admin.network;

public class AdminApiHolder {
    public final AdminApi api;

    public AdminApiHolder(AdminApi adminApi) {
        this.api = adminApi;
    }
}
