package app.expense.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.AppUtils;
import base.BaseBottomSheet;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of {@link EntryDetailsBottomSheet}: wraps the sheet's context
 * and injects the sheet once it is attached.
 */
public abstract class HiltDialogBase extends BaseBottomSheet implements zf.b_2 {

    // Created lazily in c().
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public boolean injected = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.f0_2.b_2 getDefaultViewModelProviderFactory() {
        return xf.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            isHiltContext = vf.a_2.a(super.getContext());
        }
    }

    // Injects only once, however often the sheet is attached.
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((EntryDetailsListener) c()).onEntryDetailsChanged((EntryDetailsBottomSheet) this);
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
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        AppUtils.checkState(wrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
