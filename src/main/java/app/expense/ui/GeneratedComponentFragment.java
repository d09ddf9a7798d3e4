/*
 * Base bottom sheet that gives the fragment a component-backed context. On attach it wraps the
 * host context and then injects once through injectComponent. getContext and the layout inflater
 * both hand out wrappers tied to this fragment's component, and view models use the
 * component-aware factory. The component manager is created lazily under a lock, as in the
 * activity base.
 */
package app.expense.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import base.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentFragment extends BaseBottomSheet implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Created once in initContextWrapper and never cleared by this class. onAttach(Activity)
   * compares it against the newly attaching activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read only when the wrapper is first created. When true, getContext keeps returning the wrapper
   * even after the base context becomes null.
   */
  public boolean contextFixDisabled;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix enabled, null is returned, as for an unattached fragment.
    // Otherwise the cached wrapper is created if needed and returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt from a wrapped context, so views inflated for this fragment can
    // reach its component.
    return LayoutInflater.
        from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Both onAttach overloads call this; the injected flag keeps injection to once. This fragment
   * must be an ExpenseEntryBottomSheet or the cast fails.
   */
  public void injectComponent() {
    if (!injected) {
      injected = true;
      ((ExpenseEntryListener) generatedComponent()).onEntryUpdated((ExpenseEntryBottomSheet) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for a different activity, that is, when the fragment was
    // retained and attached again elsewhere.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectComponent();
  }
}
