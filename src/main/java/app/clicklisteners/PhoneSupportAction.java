/*
 * Support-phone click callback. It first logs a "phone" support-contact event through
 * SupportEventTracker, then asks the FaqActivity to start the support call.
 */
package app.clicklisteners;

import app.analytics.SupportEventTracker;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhoneSupportAction extends Lambda<Unit> implements Function0<Unit> {
    public final FaqActivity activity;

    public PhoneSupportAction(FaqActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        SupportEventTracker.INSTANCE.trackSupportNumberContact(this.activity, "phone");
        this.activity.callSupport();
        return Unit.INSTANCE;
    }
}
