/*
 * A base fragment that supplies a Hilt context wrapper and injects SelectExpenseItemFragment once
 * through SelectExpenseItemComponent. Each onAttach overload calls the superclass attach, then
 * ensureContextWrapper, then inject. getContext and onGetLayoutInflater return wrapped contexts,
 * and the component manager is created lazily with double-checked locking.
 */
package app.expenseCategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SelectExpenseItemFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created on first demand from the host context and kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * When this flag is true, getContext still returns the wrapper after the host context has
     * become null.
     */
    public boolean hasAppContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
      // Lock only while the manager is missing, and recheck inside the lock so two threads cannot
      // both create one.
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
      // Null is returned only when there is no host context and the flag is false; any other case
      // returns the cached wrapper.
      if (super.getContext() == null && !hasAppContext) {
        return null;
      }
      ensureContextWrapper();
      return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
      if (contextWrapper == null) {
        Context context = super.getContext();
        contextWrapper =
            FragmentComponentManager.createContextWrapper(context, this);
        // Computed only alongside the first wrapper, so later host contexts do not change the
        // flag.
        hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    public void inject() {
      if (!injected) {
        // Flipping the flag first makes any second attach skip injection.
        injected = true;
        ((SelectExpenseItemComponent) generatedComponent()).inject((SelectExpenseItemFragment) this);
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
      // Rewraps the superclass inflater's context so views inflated here see the component-aware
      // context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // The check passes when no wrapper exists yet or when the existing wrapper's activity is the
      // one being attached; the message describes the other case.
      AppUtils.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
      ensureContextWrapper();
      inject();
    }
  }
