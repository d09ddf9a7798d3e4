/*
 * Wires dependency injection into a fragment's lifecycle. On attach it wraps the host context in a
 * component-aware wrapper, then injects once through the lazily built fragment component, cast to
 * FragmentCallback and given this fragment as AddIxmeRenFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so callers and inflated views see the component,
 * and default ViewModels come from the Hilt fragment factory.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be AddIxmeRenFragment, or the cast in inject throws.
 */
public abstract class IxmeRenHiltFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Built once by initContextWrapper and returned by getContext; this class never resets it.
   */
  public android.content.ContextWrapper contextWrapper;
  /**
   * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the base context becomes null.
   */
  public boolean contextWrapperReady;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: a second thread that saw null waits on the lock and then finds the
    // manager already built.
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
  public android.content.Context getContext() {
    // Returns null before attach, and after detach unless contextWrapperReady is set.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper, so later attaches reuse the first context;
      // onAttach(Activity) checks that the activity still matches.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads call this, and the flag keeps the second call from injecting again.
    if (!injected) {
      injected = true;
      ((FragmentCallback) generatedComponent()).onFragmentReady((AddIxmeRenFragment) this);
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached to a different activity while the cached wrapper still
    // points at the earlier one.
    AppUtils.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is wrapped too, so views this fragment inflates get a component-aware context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
