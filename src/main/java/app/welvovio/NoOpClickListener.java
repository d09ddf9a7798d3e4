/*
 * Click listener with two shared instances, FIRST with type 0 and SECOND with type 1. Every branch
 * only reads DashboardFragment.COMPANION into a local and returns, so a click has no visible
 * effect.
 */
package app.welvovio;

import android.view.View;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener FIRST = new NoOpClickListener(0);
   public static final NoOpClickListener SECOND = new NoOpClickListener(1);
   public final int type;

   public NoOpClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            int companion = DashboardFragment.COMPANION;
            return;
         }
         default: {
            int companion = DashboardFragment.COMPANION;
            return;
         }
      }
   }
}
