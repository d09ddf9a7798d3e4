/*
 * Declares a single callback that receives the create-or-edit admin fragment.
 */
package admin.injection;

public interface AdminsChangedListener {
    void onAdminsChanged(CreateEditAdminFragment fragment);
}
