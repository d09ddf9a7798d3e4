package customerprofile;

import customerservice.CustomerProfileService;

/**
 * Holds the customer profile API, fixed at construction.
 */
public class CustomerProfileNetworkSource {
    public final CustomerProfileService api;

    public CustomerProfileNetworkSource(CustomerProfileService api) {
        this.api = api;
    }
}
