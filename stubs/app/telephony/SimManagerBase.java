// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The base of the managers for SMS providers that tag
// messages with a SIM column.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

public class SimManagerBase implements SimInfoSource {
    public SimManagerBase(Context context, TelephonyManager telephonyManager, TelecomManager telecomManager) {
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }
}
