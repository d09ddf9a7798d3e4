/*
 * Declares one operation, bindTo, that accepts an EnterPhoneFragment instance.
 */
package onboarding.ui;

public interface EnterPhoneFragmentInjector{
  void bindTo(EnterPhoneFragment fragment);
}
