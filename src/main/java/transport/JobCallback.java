/*
 * Success and failure callbacks for jobs; their TransportContext is the imported library type, not
 * this package's class.
 */
package transport;

import com.google.android.datatransport.runtime.TransportContext;

public interface JobCallback {
    void onJobSuccess(TransportContext context, int retry);
    void onJobFailure(TransportContext context, int reason, boolean retry);
}
