/*
 * Injection entry point; ActivityInjectListener casts the generated component to this type.
 */
package app.splash;

import com.pelvonor.quatedex.splash.SplashActivity;

public interface SplashInjector {
   void injectSplashActivity(SplashActivity activity);
}
