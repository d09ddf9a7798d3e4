/*
 * Adds Hilt injection to a bottom sheet base class. onAttach builds a context wrapper and injects
 * once through a lazily created FragmentComponentManager. getContext and onGetLayoutInflater then
 * hand out wrapped contexts, and getDefaultViewModelProviderFactory wraps the default factory with
 * Hilt's.
 */
package app.attachment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetDialog extends BaseBottomSheet implements GeneratedComponentManager {
    public boolean componentAvailable;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads racing here still create only one
        // manager; the volatile field lets every thread see the finished manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the base context is gone, null is returned unless componentAvailable was set true;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.componentAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls, including one from a second attach,
        // keep it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment's dependencies only once.
    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting so a repeated onAttach does not inject twice; the
            // instance must be an AddAddressBottomSheet or the cast throws ClassCastException.
            this.injected = true;
            ((SelectListener) generatedComponent()).onSelect((AddAddressBottomSheet) HiltBottomSheetDialog.this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Because initContextWrapper keeps its first wrapper, a reattach to a different activity
        // fails here instead of going on with a wrapper tied to the old one.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
