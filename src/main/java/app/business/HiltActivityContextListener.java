/*
 * Injects the manage-business activity the first time a context becomes available. The flag is set
 * before injection runs, so later context callbacks return without injecting again.
 */
package app.business;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;

public class HiltActivityContextListener implements OnContextAvailableListener {
   public final HiltActivityBase activity;

   public HiltActivityContextListener(HiltActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      if (!this.activity.injected) {
         this.activity.injected = true;
         ((BusinessActivityListener)this.activity.generatedComponent()).onBusinessActivity((ManageBusinessActivity)this.activity);
      }
   }
}
