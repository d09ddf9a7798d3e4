package retailsalesnet;

import app.welnoTia.network.KacchaEntryApi;

/**
 * The retail (kaccha) entry service the dependency graph creates with Retrofit: the calls of
 * KacchaEntryApi.
 */
public interface WelnoTiaService extends KacchaEntryApi {
}
