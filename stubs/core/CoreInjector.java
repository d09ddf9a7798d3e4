// Stands in for MoEngage's holder of its shared core repository; the engagement SDK is not served
// here.
package core;

import coredata.CoreRepository;

public final class CoreInjector {
    public static CoreRepository repository;
}
