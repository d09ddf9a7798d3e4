package transport;

import com.google.android.datatransport.runtime.d_2;

/**
 * Reports how a transport job for the given context ended.
 */
public interface JobCallback {
    void onJobSuccess(d_2 context, int retry);
    void onJobFailure(d_2 context, int reason, boolean retry);
}
