/*
 * Holds one EmployerApi in a final field so callers can share it.
 */
package account.api;

public class EmployerApiHolder {
    public final EmployerApi api;

    public EmployerApiHolder(EmployerApi api2) {
        this.api = api2;
    }
}
