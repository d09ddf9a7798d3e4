/*
 * Single-method callback contract that hands a ManageAdminFragment to its implementer.
 */
package admin.injection;

public interface ManageAdminListener {
    void onAdminsUpdated(ManageAdminFragment manageAdminFragment);
}
