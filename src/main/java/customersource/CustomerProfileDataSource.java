package customersource;

import customerprofile.CustomerProfileNetworkSource;
import customerservice.CustomerProfileService;

/**
 * The customer profile data source the dependency graph builds and hands to the profile's
 * repository.
 */
public final class CustomerProfileDataSource extends CustomerProfileNetworkSource {

    public CustomerProfileDataSource(CustomerProfileService service) {
        super(service);
    }
}
