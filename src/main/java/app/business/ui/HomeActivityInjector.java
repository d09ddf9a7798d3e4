package app.business.ui;

import android.content.Context;

import com.pelvonor.quatedex.home.HomeActivity;

import b.b_2;

public class HomeActivityInjector implements b_2 {

  public final HomeBaseActivity activity;

  public HomeActivityInjector(HomeBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    HomeBaseActivity activity = this.activity;
    // Injects at most once per activity. The cast fails for any HomeBaseActivity that is not a
    // HomeActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((HomeActivityInjection) activity.c()).inject((HomeActivity) activity);
    }
  }
}
