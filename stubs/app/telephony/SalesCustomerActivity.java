// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. Another variant built from the context alone.
package app.telephony;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class SalesCustomerActivity implements SimInfoSource {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_11;

    public SalesCustomerActivity(Context context) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
