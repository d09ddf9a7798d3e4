/*
 * Hooks a fragment into dependency injection. The component manager is created lazily under a
 * lock, the context is wrapped so lookups through it reach the fragment's component, and injection
 * runs once from whichever onAttach overload is called. The default view model factory is wrapped
 * so the injection library can supply view models. getContext hands out the wrapper, not the raw
 * host context.
 */
package app.ixmeren;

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
import app.util.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for fragments that get their dependencies from a fragment component. inject() casts this to
 * IxmeRenFragment, so only that subclass can be injected through it.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Built once from the host context on first attach and reused afterwards; a second activity
     * never replaces it.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Generated component manager interface method
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes racing callers share a single
        // manager.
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
        // With no host context this returns null unless the fix flag was set on an earlier attach,
        // in which case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(ctx, this);
            // The flag is read only when the wrapper is first built, from the same host context.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment once through the generated component.
    public void inject() {
        // Setting the flag before the call means that a second attach skips injection.
        if (!injected) {
            injected = true;
            ((VendorFragmentCallback) generatedComponent()).onVendorFragmentAttached((IxmeRenFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads wrap then inject in this order, so the component exists before
        // injection uses it.
        initContextWrapper();
        inject();
    }

    // Inflate with a context wrapped for this fragment.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach to a different activity would keep a wrapper for the old one, since
        // initContextWrapper never rebuilds it, so this fails at once instead.
        AppUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
