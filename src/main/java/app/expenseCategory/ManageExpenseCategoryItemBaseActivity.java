/*
 * Builds the activity's Hilt component on first use and routes default view model creation through
 * it. The constructor registers a context listener that casts the component to
 * ExpenseCategoryActivityInjector and the activity to ManageExpenseCategoryItemActivity, so only
 * that subclass can be injected.
 */
package app.expenseCategory;

import androidx.lifecycle.ViewModelProvider;

import com.pelvonor.quatedex.expenseitems.ui.ManageExpenseCategoryItemActivity;

import base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for ManageExpenseCategoryItemActivity: the activity is injected once, as soon as its
 * context is available.
 */
public abstract class ManageExpenseCategoryItemBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ManageExpenseCategoryItemBaseActivity() {
        // Registered in the constructor so it is in place before the context arrives; the injected
        // flag stops a later context callback from injecting again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ExpenseCategoryActivityInjector) generatedComponent()).inject((ManageExpenseCategoryItemActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids the lock after the first build, and the inner check keeps two
        // threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
