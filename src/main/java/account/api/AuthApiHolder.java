/*
 * Wraps one AuthApi instance in a final public field so callers can share it.
 */
package account.api;

public class AuthApiHolder {
    public final AuthApi api;

    public AuthApiHolder(AuthApi api2) {
        this.api = api2;
    }
}
