/*
 * Two constants, INSTALL and UPDATE, with no fields or behaviour.
 */
package sdk.status;

public enum InstallType {
    INSTALL,
    UPDATE
}
