/*
 * Lets the settings fragment take part in Hilt injection. It lazily builds a
 * FragmentComponentManager, wraps the host context so lookups go through the fragment's component,
 * and injects the SettingsFragment subclass once when it attaches. getContext and both onAttach
 * overloads go through ensureContextWrapper, which builds the wrapper only once per instance.
 */
package app.settings.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import base.BaseFragment;

import com.pelvonor.quatedex.settings.ui.SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;

    public final Object componentLock = new Object();

    /**
     * Volatile for the double-checked creation in generatedComponent; it is built on first request
     * and then reused.
     */
    public volatile FragmentComponentManager componentManager;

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



    /**
     * With no base context this returns null, unless an earlier ensureContextWrapper call set
     * contextReady.
     */
    @Override
    public Context getContext() {
        // No base context and the flag is not set: nothing to wrap yet.
        if (super.getContext() == null && !contextReady) {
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
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Recorded only when the wrapper is first built. When true, getContext keeps returning
            // the wrapper even after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag limits injection to one run, although both onAttach overloads call this.
     * The cast fails for any subclass that is not a SettingsFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent())
                    .injectSettingsFragment((SettingsFragment) this);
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped with this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the check.
        AppUtils.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
