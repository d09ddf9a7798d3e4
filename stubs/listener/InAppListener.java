// Stands in for the engagement SDK's (MoEngage) listener of in-app campaigns being shown and closed;
// the SDK is not served here, and the app registers none.
package listener;

import androidx.appcompat.widget.InAppEventData;

public interface InAppListener {
    void onShown(InAppEventData data);

    void onClosed(InAppEventData data);
}
