package onboardingnet;

import account.api.EmployerApi;

/**
 * The employer sign-up and update calls under the name the dependency graph creates them by.
 */
public interface EmployerService extends EmployerApi {
}
