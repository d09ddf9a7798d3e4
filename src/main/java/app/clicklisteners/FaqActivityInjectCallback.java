/*
 * Context-available listener that InjectableFaqActivity registers in its constructor. It injects
 * through the owner's generated component, cast to FaqActivityInjector, and the owner must be a
 * FaqActivity or the cast throws.
 */
package app.clicklisteners;

import android.content.Context;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class FaqActivityInjectCallback implements OnContextAvailableListener {
    public final InjectableFaqActivity owner;

    public FaqActivityInjectCallback(InjectableFaqActivity injectableFaqActivity) {
        this.owner = injectableFaqActivity;
    }

    // Injects the activity once, when its context first becomes available
    @Override
    public void onContextAvailable(Context context) {
        InjectableFaqActivity injectableFaqActivity = this.owner;
        // The flag is set before inject runs, so later callbacks on the same activity skip
        // injection.
        if (!injectableFaqActivity.injected) {
            injectableFaqActivity.injected = true;
            ((FaqActivityInjector) injectableFaqActivity.generatedComponent()).inject((FaqActivity) injectableFaqActivity);
        }
    }
}
