// Stands in for the engagement SDK's (MoEngage) batcher of tracked data into requests for its
// server; the SDK and its server are not served here, so there is nothing to batch for.
package batching;

import android.content.Context;

public final class DataBatcher {
    private static final DataBatcher INSTANCE = new DataBatcher();

    public static DataBatcher getInstance() {
        return INSTANCE;
    }

    public void batchData(Context context) {
    }
}
