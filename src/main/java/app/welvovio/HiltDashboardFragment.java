/*
 * Wires a dashboard fragment into Hilt dependency injection. A FragmentComponentManager is created
 * lazily under a double-checked lock. Context and layout inflater are wrapped so that lookups go
 * through the fragment's component, and the default ViewModel factory is routed through Hilt's
 * factory. On attach, either onAttach overload builds the context wrapper and then injects once by
 * casting the component to DashboardFragmentCallback. Injection casts this instance to
 * DashboardFragment, so any other subclass fails with a ClassCastException.
 */
package app.welvovio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseFragment;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDashboardFragment extends BaseFragment implements GeneratedComponentManager {
    
    /**
     * Volatile so the double-checked lock in generatedComponent never hands out a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock = new Object();
    
    public ContextWrapper contextWrapper;
    
    /**
     * Set from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the fragment loses its real context.
     */
    public boolean contextInitialized;
    
    /**
     * Keeps injection to a single run even though both onAttach overloads call injectFragment.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Before the first attach there is no real context and no flag set, so null is returned
        // instead of building a wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once per instance; later attaches reuse it, which
        // onAttach(Activity) checks against the new activity.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            // The generated component is expected to implement DashboardFragmentCallback; the
            // fragment passes itself so its dependencies can be supplied.
            DashboardFragmentCallback entryPoint = (DashboardFragmentCallback) generatedComponent();
            entryPoint.onFragmentReady((DashboardFragment) this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
       LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
       // Views inflated by this fragment get a Hilt-aware context, so injected views resolve
       // through the fragment component.
       return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment would otherwise keep a wrapper around the old activity
        AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectFragment();
    }
}
