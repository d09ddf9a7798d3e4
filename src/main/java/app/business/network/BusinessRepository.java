package app.business.network;

import businessnet.ManageBusinessService;

/**
 * Holds the business API, fixed at construction.
 */
public class BusinessRepository {
    public final ManageBusinessService api;

    public BusinessRepository(ManageBusinessService api) {
        this.api = api;
    }
}
