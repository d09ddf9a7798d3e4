// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. The manager for SMS providers of dual-SIM devices.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

public class DualSimSmsManager extends SimManagerBase {
    public static final SimManagerFactory FACTORY = (context, telephonyManager) ->
            new DualSimSmsManager(context, telephonyManager, (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE));

    public DualSimSmsManager(Context context, TelephonyManager telephonyManager, TelecomManager telecomManager) {
        super(context, telephonyManager, telecomManager);
    }
}
