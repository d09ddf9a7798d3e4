/*
 * Injects a HomeBaseActivity once its context becomes available, by casting its generated
 * component to HomeActivityInjection and the activity itself to HomeActivity.
 */
package app.business.ui;

import android.content.Context;

import com.pelvonor.quatedex.home.HomeActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class HomeActivityInjector implements OnContextAvailableListener {

  public final HomeBaseActivity activity;

  public HomeActivityInjector(HomeBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HomeBaseActivity activity = this.activity;
    // The injected flag keeps a repeated context callback from injecting the activity a second
    // time.
    if (!activity.injected) {
      activity.injected = true;
      ((HomeActivityInjection) activity.generatedComponent()).inject((HomeActivity) activity);
    }
  }
}
