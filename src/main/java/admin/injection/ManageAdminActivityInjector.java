/*
 * Declares the component call that receives a ManageAdminActivity; ManageAdminContextListener
 * invokes it once per activity.
 */
package admin.injection;

import com.pelvonor.quatedex.admin.view.ManageAdminActivity;

public interface ManageAdminActivityInjector {
    void inject(ManageAdminActivity activity);
}
