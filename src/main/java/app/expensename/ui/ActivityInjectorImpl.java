/*
 * Context listener that injects its activity the first time a context becomes available, using
 * that activity's generated component.
 */
package app.expensename.ui;

import android.content.Context;

import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectorImpl implements OnContextAvailableListener{
    public final InjectedActivity activity;

    public ActivityInjectorImpl(InjectedActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection; both casts
        // require the activity to be a SelectExpenseNameActivity.
        if(!activity.injected) {
            activity.injected=true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((SelectExpenseNameActivity) activity);
        }
    }
}
