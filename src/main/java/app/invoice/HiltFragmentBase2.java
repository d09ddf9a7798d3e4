/*
 * Adds Hilt injection and a Hilt-wrapped context to WelnoTiaEntryFragment. Either onAttach
 * overload first wraps the base context through ensureContextWrapper and then calls inject. inject
 * asks the lazily built FragmentComponentManager for the component and hands the fragment to it,
 * doing so only on the first call. getContext returns the cached wrapper, and the layout inflater
 * is rebuilt on a FragmentComponentManager context wrapper. The default ViewModel factory is
 * Hilt's fragment factory layered over the base one.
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

/** Hilt base of {@link WelnoTiaEntryFragment}; injects the fragment once it is attached. */
public abstract class HiltFragmentBase2 extends BaseFragment implements GeneratedComponentManager {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public final Object componentManagerLock = new Object();
    /**
     * Built at most once by generatedComponent; volatile makes the double-checked read outside the
     * lock see a fully constructed manager.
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
        // Without a base context, null is returned unless the Hilt flag made isHiltContext true,
        // in which case the wrapper is still handed out.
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
            // The flag is read once, together with the wrapper, and never refreshed afterwards.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // injected is set before the component call, so repeated onAttach calls, or a retry after
        // a failing injection, never inject a second time; the cast requires the concrete class to
        // be a WelnoTiaEntryFragment, and any other subclass fails with ClassCastException on
        // attach.
        if (!injected) {
            injected = true;
            ((HostAttachListener) generatedComponent()).onHostAttached(
                    (WelnoTiaEntryFragment) this);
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
