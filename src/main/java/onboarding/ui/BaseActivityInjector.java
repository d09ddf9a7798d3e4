/*
 * Declares the injection hook that supplies a ChooseRoleFragment's dependencies.
 */
package onboarding.ui;

public interface BaseActivityInjector {
    void inject(ChooseRoleFragment fragment);
}
