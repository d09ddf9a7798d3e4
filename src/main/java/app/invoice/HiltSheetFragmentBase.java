/*
 * Adds Hilt injection and a Hilt-wrapped context to SalesItemsConfigFragment. Both onAttach
 * overloads call ensureContextWrapper before inject, so the wrapper exists before the component is
 * asked to inject the fragment, and inject does its work only on the first call. The
 * FragmentComponentManager is created lazily under a lock by generatedComponent, and getContext
 * hands out the cached wrapper. The layout inflater is rebuilt on a FragmentComponentManager
 * wrapper, and ViewModels get Hilt's fragment factory layered over the base factory.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt base of {@link SalesItemsConfigFragment}; injects the fragment once it is attached. */
public abstract class HiltSheetFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public final Object componentManagerLock = new Object();
    /**
     * Lazily created by generatedComponent; the volatile field lets the unlocked first check skip
     * the lock once a manager exists.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when there is no base context and isHiltContext is false; otherwise the cached
        // wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isHiltContext is computed once alongside the wrapper and not refreshed later.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Setting injected before the component call makes injection happen once even if both
        // onAttach overloads run; a class that is not a SalesItemsConfigFragment fails the cast
        // with ClassCastException.
        if (!injected) {
            injected = true;
            ((ItemsConfigFragmentInjector) generatedComponent()).injectItemsConfigFragment(
                    (SalesItemsConfigFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that already has a wrapped context must be attached to the same activity again.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
