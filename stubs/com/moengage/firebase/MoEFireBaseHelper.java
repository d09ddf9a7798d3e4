// Stands in for MoEngage's Firebase Cloud Messaging module entry (com.moengage.firebase.MoEFireBaseHelper),
// which tells the app's listeners of new push tokens and of pushes that aren't MoEngage's; the
// engagement SDK is not served here, and the app registers no listener.
package com.moengage.firebase;

import java.util.ArrayList;
import java.util.List;

public final class MoEFireBaseHelper {
    /** The shared instance; created by its first user. */
    public static MoEFireBaseHelper c;
    /** The app's listeners. */
    public final List<Object> b = new ArrayList<>();

    public MoEFireBaseHelper(Object unused) {
    }
}
