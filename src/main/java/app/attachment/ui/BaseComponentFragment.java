/*
 * Gives fragment subclasses Hilt injection: a lazily built FragmentComponentManager supplies the
 * component, the fragment's context and layout inflater are wrapped by Hilt, and injection runs
 * once on attach. Both onAttach overloads initialize the wrapper and call inject, and the injected
 * flag keeps the second call from injecting again. inject hands the fragment to the component's
 * onContactSelected, so the instance must be a ContactAutocompleteFragment and the component a
 * ContactFragmentListener, or the casts throw ClassCastException.
 */
package app.attachment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.util.AppUtils;
import base.BaseFragment;

public abstract class BaseComponentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    // Holds the Hilt component manager.
    public volatile FragmentComponentManager componentManager;

    // Used to ensure that we only create one component manager even if we're multi-threaded.
    public final Object componentLock = new Object();

    // Used to inject the Hilt Fragment only once.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    /**
     * Set only in initContextWrapper, from the fragment-context fix flag.
     */
    public boolean contextCreated;


    @Override
    public Context getContext() {
        // Returns null only when detached and contextCreated is false; with the fix disabled, the
        // wrapper made at first attach keeps being returned after detach.
        if (super.getContext() == null && !contextCreated) {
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
        // Built only once, so a later attach reuses the first wrapper; this is why
        // onAttach(Activity) checks that the wrapper belongs to the activity attaching now.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ContactFragmentListener) generatedComponent()).onContactSelected((ContactAutocompleteFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when hosted by an activity,
        // so this path and the one below normally both run.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated by this fragment receive Hilt's fragment
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach or when the retained wrapper's activity is the one
        // attaching now.
        AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
