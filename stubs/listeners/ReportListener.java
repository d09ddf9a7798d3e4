// Stands in for the engagement SDK's (MoEngage) internal listener that is told when the app goes
// to the background; the SDK is not served here.
package listeners;

import android.content.Context;

public interface ReportListener {
    void onAppBackground(Context context);
}
