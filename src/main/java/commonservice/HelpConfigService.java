package commonservice;

import app.api3.HelpConfigApi;

/**
 * The help config call under the name the dependency graph creates it by.
 */
public interface HelpConfigService extends HelpConfigApi {
}
