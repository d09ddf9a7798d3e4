/*
 * Injects a BaseInjectedActivity once its context becomes available, by casting its generated
 * component to EmailVerificationInjection and the activity to EmailVerificationActivity.
 */
package app.settings.hilt;

import android.content.Context;

import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class EmailVerificationInjector implements OnContextAvailableListener {

  public final BaseInjectedActivity activity;

  public EmailVerificationInjector(BaseInjectedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    BaseInjectedActivity activity = this.activity;
    // The injected flag keeps a repeated context callback from injecting the activity twice.
    if (!activity.injected) {
      activity.injected = true;
      ((EmailVerificationInjection) activity.generatedComponent()).injectActivity((EmailVerificationActivity) activity);
    }
  }
}
