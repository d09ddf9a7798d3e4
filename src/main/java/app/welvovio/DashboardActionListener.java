package app.welvovio;

import android.view.View;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

/**
 * The click action depends on `type`. Type 0 opens entry-type handling with true. Any other value
 * reloads the dashboard using the fragment's current selectedFilter.
 */
public final class DashboardActionListener implements View.OnClickListener {
   public final int type;
   public final DashboardFragment fragment;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            DashboardFragment fragment = this.fragment;
            int companion = DashboardFragment.COMPANION;
            fragment.onEntryTypeClick(true);
            return;
         }
         // Every type other than 0 lands here, not only 1.
         default: {
            DashboardFragment fragment = this.fragment;
            int companion = DashboardFragment.COMPANION;
            fragment.getViewModel().loadDashboard(fragment.selectedFilter);
            return;
         }
      }
   }

   public DashboardActionListener(DashboardFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
