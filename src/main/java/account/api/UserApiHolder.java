/*
 * Holds one UserApi in a final field so callers can share it.
 */
package account.api;

public class UserApiHolder {
    public final UserApi api;

    public UserApiHolder(UserApi api2) {
        this.api = api2;
    }
}
