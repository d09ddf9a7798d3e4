/*
 * Gives a list fragment a lazily built Hilt component and routes its context, layout inflater and
 * default view model factory through that component. On attach, either onAttach overload first
 * builds the context wrapper and then passes the fragment to the component's onAdminsUpdated, at
 * most once per instance. A subclass must be a ManageAdminFragment, because injectOnce casts this
 * to that type.
 */
package admin.injection;

import android.app.Activity;
import android.content.Context;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked first check in generatedComponent() see a fully built manager; the lock only
     * guards creating it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Cached wrapper around the host context; built once and returned by getContext() from then
     * on.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; if true, getContext() keeps
     * returning the wrapper once super.getContext() is null.
     */
    public boolean contextIsHilt;
    /**
     * Prevents a second hand-off when both attach callbacks fire for one attach.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // Before the fragment is attached, and with the flag false, null is returned instead of
        // building a wrapper around a missing context.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }

        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is placed in front of the fragment's usual one, which it falls back to.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(), this);
            // Both values are computed together, so the flag is only meaningful once the wrapper
            // exists.
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Marked first, so a failure inside the hand-off is never retried on a later attach.
            injected = true;
            ((ManageAdminListener) generatedComponent()).onAdminsUpdated((ManageAdminFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host context must exist before ensureContextWrapper can wrap it.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context carrying this fragment's component.
        return android.view.LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // A reattached fragment must return to the same activity, since its wrapper and component
        // were bound to the first one.
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
