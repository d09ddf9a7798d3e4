package onboardingnet;

import account.api.EmployerApiHolder;

/**
 * The employer data source the dependency graph builds; the employer sign-up and update calls
 * run on it.
 */
public final class EmployerDataSource extends EmployerApiHolder {

    public EmployerDataSource(EmployerService service) {
        super(service);
    }
}
