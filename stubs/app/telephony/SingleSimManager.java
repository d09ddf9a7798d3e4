// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The variant for a device with one SIM.
package app.telephony;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class SingleSimManager implements SimInfoSource {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_10;

    public SingleSimManager(Context context) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
