/*
 * A base fragment that provides a Hilt context wrapper and injects once into
 * SelectCategoryFragment through a SelectCategoryFragmentInjector component. Both onAttach
 * overloads run the superclass attach, then ensureContextWrapper, then inject, in that order.
 * getContext and the layout inflater return wrapped contexts in place of the raw host context, and
 * the component manager is built lazily under a lock.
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

public abstract class SelectExpenseCategoryFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Built once from the host context the first time it is needed, then reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Comes from FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean hasAppContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
      // Double-checked: the lock is taken only while the manager is still null, and the second
      // check stops a duplicate from being made.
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
      // Returns null only when there is no host context and the flag is false; otherwise it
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
        // This is evaluated only when the wrapper is first made, so the flag is fixed by the first
        // host context seen.
        hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    public void inject() {
      if (!injected) {
        // Set before the component call, so a second onAttach does not inject again.
        injected = true;
        ((SelectCategoryFragmentInjector) generatedComponent()).injectCategoryFragment((SelectCategoryFragment) this);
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
      // Wraps the context of the inflater the superclass returns, so views inflated for this
      // fragment see the component-aware context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // The check passes on first attach, when no wrapper exists yet, or when the existing wrapper
      // resolves to this same activity; the message covers the remaining case.
      AppUtils.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
      ensureContextWrapper();
      inject();
    }
  }
