package app.settings.hilt;

import android.content.Context;

import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity;

import b.b_2;

public class EmailVerificationInjector implements b_2 {

  public final BaseInjectedActivity activity;

  public EmailVerificationInjector(BaseInjectedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    BaseInjectedActivity activity = this.activity;
    // Injects at most once. The cast fails for any BaseInjectedActivity that is not an
    // EmailVerificationActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((EmailVerificationInjection) activity.c()).injectActivity((EmailVerificationActivity) activity);
    }
  }
}
