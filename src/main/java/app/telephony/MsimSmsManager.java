/*
 * Probes for a multi-SIM SMS API that is reachable only through reflection. It requires public
 * SUB_ID columns on the SMS and MMS providers and obtains the default MSimSmsManager instance,
 * keeping it in msimManager. It then requires text and multipart send methods whose last argument
 * is a long subscription value. Any missing piece throws out of the constructor.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import app.tasks.MultiTypeHandler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class MsimSmsManager extends AmountEntryDialog {

    public static final SimManagerFactory FACTORY = MultiTypeHandler.MSIM_FACTORY;
    /**
     * Holds the instance returned by the static getDefault; it is typed Object because its class
     * is only known at run time.
     */
    public final Object msimManager;

    // Construction fails unless the multi-SIM SMS API is available on this device.
    @SuppressLint("PrivateApi")
    public MsimSmsManager(Context context, TelephonyManager manager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        super(context, manager);
        // getField finds public fields only, and get(null) works here because the column name is a
        // static field.
        Field f_sms = Telephony.Sms.class.getField("SUB_ID");
        String s_sms = (String) f_sms.get(null);

        Field f_mms = Telephony.Mms.class.getField("SUB_ID");
        String s_mms = (String) f_mms.get(null);

        Class<?> cls = Class.forName("android.telephony.MSimSmsManager");
        Method m_getDefault = cls.getMethod("getDefault");
        // A null result from getDefault makes the getClass call below throw NullPointerException.
        msimManager = m_getDefault.invoke(null);

        Class<?> managerClass = msimManager.getClass();
        // The signature must match exactly, including the primitive long at the end, or getMethod
        // throws NoSuchMethodException.
        Method m_sendText = managerClass.getMethod("sendTextMessage", String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, long.class);
        managerClass = msimManager.getClass();
        Method m_sendMultipart = managerClass.getMethod("sendMultipartTextMessage", String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, long.class);
    }
}
