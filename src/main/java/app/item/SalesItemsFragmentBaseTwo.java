/*
 * Hilt base for the add-items fragment. It builds its fragment component lazily under a lock and
 * hands out a context and inflater wrapped around that component. It injects once when attached.
 * Either onAttach overload runs initContextWrapper and then injectIfNeeded, and later calls do
 * nothing because the wrapper and the injected flag are already set. Injection casts the component
 * to SalesItemsFragmentComponent and calls onSheetReady with this fragment cast to
 * AddItemsFragment.
 */
package app.item;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SalesItemsFragmentBaseTwo extends BaseFragment implements GeneratedComponentManager {
    // Hilt generated components.
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Boolean flag to ensure that inject() is called only once.
    public boolean injected = false;

    /**
     * Created lazily by initContextWrapper and never replaced. Every non-null result of getContext
     * is this object.
     */
    public ContextWrapper contextWrapper;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built, and false until then.
     */
    public boolean isHiltContext;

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
        // Null comes back only when there is no host context and the flag is false. With the flag
        // true, a detached fragment still returns its earlier wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped in Hilt's fragment factory, so Hilt view models can be
        // created; other view models fall back to the wrapped default.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded(){
        if (!injected) {
            // The flag is set before the call, so a nested or repeated onAttach skips injection.
            // The cast throws ClassCastException unless this is an AddItemsFragment.
            injected = true;
            ((SalesItemsFragmentComponent) generatedComponent()).onSheetReady((AddItemsFragment) this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The super call reaches onAttach(Activity) for activity hosts, so injection normally
        // happens there, and these calls find everything already done.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The check passes on a first attach, when there is no wrapper yet, or on a re-attach to
        // the same activity. Any other activity raises the error message.
        AppUtils.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
