// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The base of the managers built on a vendor's multi-SIM
// SMS API.
package app.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

public class AmountEntryDialog implements SimInfoSource {
    public AmountEntryDialog(Context context, TelephonyManager telephonyManager) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
