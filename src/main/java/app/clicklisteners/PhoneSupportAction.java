package app.clicklisteners;

import app.analytics.SupportEventTracker;
import com.pelvonor.quatedex.faqs.view.FaqActivity;

public final class PhoneSupportAction extends rg.g_2 implements qg.a_2 {
    public final FaqActivity activity;

    public PhoneSupportAction(FaqActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Logs the click tagged "phone" before dialling, so the event is recorded even if dialling
        // throws.
        SupportEventTracker.INSTANCE.logSupportClick(this.activity, "phone");
        this.activity.dialPhoneNumber();
        return gg.k_2.a;
    }
}
