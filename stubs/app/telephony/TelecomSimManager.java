// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The variant that reads the phone accounts of the
// TelecomManager.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;

import java.util.Collections;
import java.util.List;

public class TelecomSimManager implements SimInfoSource {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_12;

    public TelecomSimManager(Context context, TelecomManager telecomManager) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
