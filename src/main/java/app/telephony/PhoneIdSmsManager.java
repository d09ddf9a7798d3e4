/*
 * Gates construction of a SimManagerBase on the SMS and MMS providers exposing a public static
 * PHONE_ID column. It adds no other behaviour, and its FACTORY comes from MultiTypeHandler.
 */
package app.telephony;

import android.content.Context;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.tasks.MultiTypeHandler;

import java.lang.reflect.Field;

public class PhoneIdSmsManager extends SimManagerBase {

    public static final SimManagerFactory FACTORY = MultiTypeHandler.PHONE_ID_FACTORY;

    // Construction fails unless the PHONE_ID columns exist on this device.
    public PhoneIdSmsManager(Context context, TelephonyManager telephonyManager, TelecomManager telecomManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        super(context, telephonyManager, telecomManager);
        // Reading with get(null) also confirms the field is static, since a non-static field would
        // throw NullPointerException here.
        Field f_sms = Telephony.Sms.class.getField("PHONE_ID");
        String s_sms = (String) f_sms.get(null);

        Field f_mms = Telephony.Mms.class.getField("PHONE_ID");
        String s_mms = (String) f_mms.get(null);
    }

}
