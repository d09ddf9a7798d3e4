/*
 * WhatsApp support click callback. It first logs a "whatsapp" support-contact event through
 * SupportEventTracker, then asks the FaqActivity to open WhatsApp.
 */
package app.clicklisteners;

import app.analytics.SupportEventTracker;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WhatsAppSupportAction extends Lambda<Unit> implements Function0<Unit> {
    public final FaqActivity activity;

    public WhatsAppSupportAction(FaqActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        SupportEventTracker.INSTANCE.trackSupportNumberContact(this.activity, "whatsapp");
        this.activity.openWhatsapp();
        return Unit.INSTANCE;
    }
}
