/*
 * Single-method callback interface through which implementers receive a DashboardFragment
 * instance.
 */
package app.welvovio;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

public interface DashboardFragmentCallback {
   void onFragmentReady(DashboardFragment fragment);
}
