/*
 * Component contract that injects dependencies into a HomeActivity.
 */
package app.business.ui;

import com.pelvonor.quatedex.home.HomeActivity;

public interface HomeActivityInjection {

  void inject(HomeActivity activity);
}
