// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The base manager for the subscription API: device ids per
// slot come from the TelephonyManager.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

public class LoginNetworkSource implements SimInfoSource {
    public static final int FLAG = 0;

    protected final TelephonyManager telephonyManager;

    public LoginNetworkSource(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager,
            TelecomManager telecomManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public List<SimInfo> getSims() {
        return Collections.emptyList();
    }

    public String getDeviceIdForSlot(int slot) {
        return null;
    }
}
