// Stands in for the engagement SDK's (MoEngage PushBase) handler that shows a push payload; the SDK
// is not served here. Payloads only ever come from its server, which isn't either, so none reach it.
package notification;

import android.content.Context;

import android.os.Bundle;

import java.util.Map;

public final class PushMessageHandler {
    private static final PushMessageHandler INSTANCE = new PushMessageHandler();

    public static PushMessageHandler getInstance() {
        return INSTANCE;
    }

    public void show(Context context, Map<String, String> payload) {
    }

    public void show(Context context, Bundle payload) {
    }
}
