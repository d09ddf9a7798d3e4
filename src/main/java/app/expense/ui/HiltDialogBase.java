/*
 * Connects a bottom sheet to Hilt. A FragmentComponentManager created on first use supplies the
 * component, and a ContextWrapper built on attach wraps the sheet's context. getContext and the
 * layout inflater both hand out that wrapped context. On the first attach, the component is cast
 * to EntryDetailsListener and receives the sheet cast to EntryDetailsBottomSheet, so an instance
 * of any other subclass fails with ClassCastException. The view-model factory is also routed
 * through Hilt's fragment factory.
 */
package app.expense.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.AppUtils;
import base.BaseBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base of {@link EntryDetailsBottomSheet}: wraps the sheet's context
 * and injects the sheet once it is attached.
 */
public abstract class HiltDialogBase extends BaseBottomSheet implements GeneratedComponentManager {

    // Created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and this returns null. Once isHiltContext has
        // been set to true, the stored wrapper is returned even after the sheet has detached.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so it stays bound to the first context seen.
        // isHiltContext records whether FragmentGetContextFix is disabled for that context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects only once, however often the sheet is attached.
    public void injectFragment() {
        if (!injected) {
            // The flag is set before the call, so a nested attach during injection cannot inject a
            // second time.
            injected = true;
            ((EntryDetailsListener) generatedComponent()).onEntryDetailsChanged((EntryDetailsBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped as well, so views inflated for this sheet get a
        // context tied to the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is accepted only for the same activity. A different activity makes
        // AppUtils.checkState fail with the message below.
        AppUtils.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
