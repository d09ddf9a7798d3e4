/*
 * Gives a fragment its Hilt component. Both onAttach overloads run super first, then build the
 * context wrapper once and inject once, while generatedComponent lazily creates the
 * FragmentComponentManager. Contexts, inflated views and view models all resolve through that
 * component. Injection casts the component to SalesPaymentFragmentInjector and injects this
 * fragment, which must be a SalesPaymentFragment2.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentFragment extends BaseFragment
    implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    public boolean isActivityContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field is checked again inside the lock, so concurrent first callers still share
    // a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager =
              new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

   
  @Override
  public Context getContext() {
     
    // With the fragment detached, super.getContext() is null; the wrapper is then returned only if
    // isActivityContext was set true when it was built.
    if (super.getContext() == null && !isActivityContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

   
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      // Created once and kept; later calls reuse it, so the activity seen at first attach stays
      // bound.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Guards against double injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      ((SalesPaymentFragmentInjector) generatedComponent()).inject((SalesPaymentFragment2) this);
    }
  }

   
  @Override public void onAttach(Context context) {
    super.onAttach(context);
      ensureContextWrapper();
    inject();
  }

   
  @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

   
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
      // Passes on first attach, when no wrapper exists; it throws only if a later attach brings a
      // different activity.
      Preconditions.checkState(wrappedActivity == null
              || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should"
              + " not be retained.");
      ensureContextWrapper();
    inject();
  }

}
