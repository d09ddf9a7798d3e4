package app.messaging.image;

import com.google.android.datatransport.Transformer;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

/**
 * Stateless, so the single INSTANCE is shared; apply throws ClassCastException unless given a
 * MessagingClientEventExtension.
 */
public final class MessageConverter implements Transformer {
    public static final MessageConverter INSTANCE = new MessageConverter();

    @Override
    public final Object apply(Object obj) {
        return ((MessagingClientEventExtension) obj).toByteArray();
    }
}
