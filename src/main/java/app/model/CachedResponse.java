package app.model;

import network.BaseResponse;

/**
 * Carries the time of the response and whether it came from cache.
 */
public class CachedResponse extends BaseResponse {

    public final long timestamp;
    public final boolean fromCache;

    public CachedResponse(BaseResponse response, long timestamp, boolean fromCache) {
        super(response);
        this.timestamp = timestamp;
        this.fromCache = fromCache;
    }
}
