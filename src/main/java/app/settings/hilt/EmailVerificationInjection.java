/*
 * Component contract that injects dependencies into an EmailVerificationActivity.
 */
package app.settings.hilt;

import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity;

public interface EmailVerificationInjection {

  void injectActivity(EmailVerificationActivity emailVerificationActivity);
}
