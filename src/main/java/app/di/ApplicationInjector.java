/*
 * Declares the single hook that injects dependencies into a MainApplication.
 */
package app.di;

import com.pelvonor.quatedex.MainApplication;

public interface ApplicationInjector {
  void inject(MainApplication application);
}
