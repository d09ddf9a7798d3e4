package app.expensename.ui;

import android.content.Context;

import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;

public class ActivityInjectorImpl implements b.b_2{
    public final InjectedActivity activity;

    public ActivityInjectorImpl(InjectedActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Context context) {
        // The injected flag makes injection run once, even if the context becomes available again.
        if(!activity.injected) {
            activity.injected=true;
            ((ActivityInjector) activity.c()).injectActivity((SelectExpenseNameActivity) activity);
        }
    }
}
