/*
 * Wraps a BaseRequest, passed to the superclass constructor, and adds when it was obtained and
 * whether it came from cache.
 */
package app.model;

import network.BaseRequest;

public class CachedResponse extends BaseRequest {

    public final long timestamp;
    public final boolean fromCache;

    public CachedResponse(BaseRequest response, long timestamp, boolean fromCache) {
        super(response);
        this.timestamp = timestamp;
        this.fromCache = fromCache;
    }
}
