/*
 * Gives a dialog-style fragment a Hilt component of its own, created on first use, and routes the
 * fragment's context, layout inflater and default view model factory through it. Whichever
 * onAttach overload runs builds the context wrapper once and then hands the fragment to the
 * component once, guarded by the injected flag. A subclass must be a CreateEditAdminFragment,
 * because that cast happens at attach time and would otherwise throw.
 */
package admin.injection;

import android.app.Activity;
import android.content.Context;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked first check in generatedComponent() see a fully built manager; the lock only
     * guards its creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built from the host context on first need and reused; getContext() returns it instead of the
     * raw host context.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built, from FragmentGetContextFix; when true, getContext() still
     * returns the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Keeps the component hand-off to a single call even when both onAttach overloads run.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // With no host context and the flag false, there is nothing to wrap yet, so null is
        // returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapperDialog();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply this fragment's view models, falling back to the standard factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapperDialog() {
        if (contextWrapper == null) {
            // Created only once, so a later attach reuses it; this is why onAttach(Activity)
            // checks that the wrapper belongs to the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnceDialog() {
        if (!injected) {
            // The flag is set before the hand-off, so later attaches skip it even if this call
            // throws.
            injected = true;
            ((AdminsChangedListener) generatedComponent()).onAdminsChanged((CreateEditAdminFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        ensureContextWrapperDialog();
        injectOnceDialog();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment reach the
        // fragment's component.
        return android.view.LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity, since the cached wrapper and component
        // stay bound to the first one.
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapperDialog();
        injectOnceDialog();
    }
}
