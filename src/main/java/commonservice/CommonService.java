package commonservice;

import app.api3.GstinApi;

/**
 * The GSTIN lookup under the name the dependency graph creates it by.
 */
public interface CommonService extends GstinApi {
}
