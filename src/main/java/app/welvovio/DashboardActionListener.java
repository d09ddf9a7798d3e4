package app.welvovio;

import android.view.View;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

/**
 * The click action depends on `type`. Type 0 moves the dashboard one month forward. Any other value
 * reloads the dashboard for the fragment's current selectedMonth.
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
            fragment.shiftMonth(true);
            return;
         }
         // Every type other than 0 lands here, not only 1.
         default: {
            DashboardFragment fragment = this.fragment;
            int companion = DashboardFragment.COMPANION;
            fragment.getDashboardViewModel().fetchDashboardResponse(fragment.selectedMonth);
            return;
         }
      }
   }

   public DashboardActionListener(DashboardFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
