/*
 * Contract with one method that receives an OtpFragment instance.
 */
package onboarding.ui;

public interface OtpFragmentInjector {
   void inject(OtpFragment fragment);
}
