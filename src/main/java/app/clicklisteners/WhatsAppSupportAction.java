package app.clicklisteners;

import app.analytics.SupportEventTracker;
import com.pelvonor.quatedex.faqs.view.FaqActivity;

public final class WhatsAppSupportAction extends rg.g_2 implements qg.a_2 {
    public final FaqActivity activity;

    public WhatsAppSupportAction(FaqActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Logs the click tagged "whatsapp" before opening the chat, so the event is recorded even
        // if opening throws.
        SupportEventTracker.INSTANCE.logSupportClick(this.activity, "whatsapp");
        this.activity.openWhatsappChat();
        return gg.k_2.a;
    }
}
