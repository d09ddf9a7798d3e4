package app.messaging.image;

import com.google.android.gms.internal.firebase_messaging.zze;

/**
 * Stateless, so the single INSTANCE is shared; apply throws ClassCastException unless given a
 * t6.b_2.
 */
public final class MessageConverter implements o3.c_2 {
    public static final MessageConverter INSTANCE = new MessageConverter();

    @Override
    public final Object apply(Object obj) {
        return zze.zzc((t6.b_2) obj);
    }
}
