/*
 * Base bottom sheet that wires Hilt injection into a fragment. It lazily builds one
 * FragmentComponentManager and wraps the host context, so that getContext and the layout inflater
 * hand out component-aware contexts. Both onAttach overloads create the context wrapper before
 * injecting, and the Activity overload also requires that a re-attach comes from the same
 * activity. Injection casts the component to FragmentInjection and this object to
 * EditBusinessDetailsBottomSheet.
 */
package app.settings.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.AppUtils;
import base.BaseBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectedFragment extends BaseBottomSheet implements
    GeneratedComponentManager {

  // Generated component reference.
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  // Prevent multiple injection
  public boolean injected = false;

  public ContextWrapper contextWrapper;
  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext reads it
   * to decide what to return once the base context is gone.
   */
  public boolean contextWrapperReady;

  public final void ensureContextWrapper() {
    // The wrapper is built only once; later calls keep the first one.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectOnce() {
    // Because of this guard, calling injectOnce from both onAttach overloads injects the fragment
    // only once.
    if (!injected) {
      injected = true;
      ((FragmentInjection) generatedComponent()).injectFragment((EditBusinessDetailsBottomSheet) this);
    }
  }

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
    // With no base context and the flag false, this returns null instead of the wrapper; with the
    // flag true, the existing wrapper is still returned.
    if (super.getContext() == null && !contextWrapperReady) {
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated through it see the component-aware
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentWrapper = this.contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be the
    // same object, so a fragment re-attached to a different activity fails checkState with the
    // message below.
    boolean isSameActivity = currentWrapper == null
        || FragmentComponentManager.findActivity(currentWrapper) == activity;

    AppUtils.checkState(isSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }
}
