// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The variant used when no other one applies.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;

import java.util.Collections;
import java.util.List;

public class FallbackSimManager implements SimInfoSource {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_13;

    public FallbackSimManager(Context context, TelecomManager telecomManager, SubscriptionManager subManager) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
