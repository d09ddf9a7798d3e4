/*
 * Gives a fragment a Hilt component and performs its member injection once.
 * FragmentComponentManager wraps the platform context and the layout inflater, so lookups through
 * this fragment's context or its inflated views reach its component. Both onAttach overloads set
 * up the wrapper first and then inject. generatedComponent builds the component manager lazily
 * under double-checked locking. inject casts this to CategoryReportFragment, so only that subclass
 * can extend this base.
 */
package app.expensereport.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.BaseFragment;
import app.util.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean hasContextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Returns null only when the fragment has no context and hasContextWrapper is false. Otherwise
   * it returns the wrapper, creating it on demand. Example: after detach, a true flag keeps
   * returning the old wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Builds the wrapper once per instance. The flag is read from FragmentGetContextFix using the
   * current base context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Fragment.onAttach(Context) forwards to this overload when the host is an activity, so one
   * attach can run both overloads. The null check on contextWrapper and the injected flag make the
   * second round do nothing.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // In case `activity` is different, `contextWrapper` may be pointing to the previous Activity.
    // If so, give error immediately instead of later having confusing failures.
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean hasValidContextWrapperActivityIfPresent =
        contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
    AppUtils.checkState(
        hasValidContextWrapperActivityIfPresent,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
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

  /**
   * The flag is set before the component call, so a repeat attach never injects twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FragmentCallback) generatedComponent())
          .onFragmentReady((CategoryReportFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
