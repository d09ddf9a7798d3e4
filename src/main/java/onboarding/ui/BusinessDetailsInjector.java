/*
 * Declares the injection hook that supplies a BusinessDetailsFragment's dependencies.
 */
package onboarding.ui;

public interface BusinessDetailsInjector {
    void injectBusinessDetails(BusinessDetailsFragment fragment);
}
