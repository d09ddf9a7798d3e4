/*
 * Ties a fragment to Hilt: a lazily built fragment component, a context wrapper cached on first
 * use, and an inflater wrapped around it. onAttach builds the wrapper before injecting, and inject
 * runs at most once per instance, guarded by injected. getContext and onGetLayoutInflater hand out
 * wrapped objects, so code using them sees the Hilt-aware context.
 */
package app.entry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for a fragment that gets its dependencies from a Hilt fragment component. The cast in
 * inject() only fits when the concrete class is ZalraTroFragment; any other subclass fails there
 * with ClassCastException.
 */
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public boolean injected;
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * Volatile so a thread that sees a non-null manager also sees it fully built; written only
     * inside componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean isHiltContext;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no base context the result is null unless isHiltContext is set, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        // The null guard means the wrapper and isHiltContext are computed once, from the first
        // context the fragment had.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before the component call, so a failing cast still leaves the fragment marked
            // injected.
            this.injected = true;
            ((FragmentAction) this.generatedComponent()).injectFragment((ZalraTroFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is this same activity;
        // a different activity fails the check.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
