/*
 * Reacts to a business choice in the WelvoVioFragment sheet by closing the sheet and posting TRUE
 * to the dashboard view model's businessChangedEvent.
 */
package app.welvovio;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

public final class ChangeBusinessListener implements WelvoVioFragment.BusinessSelectionListener {
   public final WelvoVioFragment sheet;
   public final DashboardFragment fragment;

   public ChangeBusinessListener(WelvoVioFragment sheet, DashboardFragment fragment) {
      this.sheet = sheet;
      this.fragment = fragment;
   }

   @Override
   public void onBusinessSelected() {
      this.sheet.dismiss();
      // setValue must run on the main thread, which holds for click callbacks.
      DashboardFragment fragment = this.fragment;
      int companion = DashboardFragment.COMPANION;
      ((androidx.lifecycle.MutableLiveData) fragment.getDashboardViewModel().businessChangedEvent.getValue()).setValue(Boolean.TRUE);
   }
}
