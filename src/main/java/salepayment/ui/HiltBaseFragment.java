/*
 * Wires Hilt into a fragment. Each onAttach overload calls super, creates the context wrapper once
 * and injects once, while generatedComponent lazily builds the FragmentComponentManager that
 * supplies the component. getContext, layout inflation and the view-model factory all go through
 * this fragment's component. Injection casts the component and binds this fragment, which must be
 * a SalesPaymentAgainstEntriesFragment.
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

public abstract class HiltBaseFragment extends BaseFragment
    implements GeneratedComponentManager {
      
        public ContextWrapper componentContext;
    
        public boolean isActivityContext;
    
        public volatile FragmentComponentManager componentManager;
    
        public final Object componentLock = new Object();
    
        public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock, with a volatile field, makes sure only one manager
    // is created even if several threads call this first.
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
     
    // After detach the real context is null, and null is returned then, unless the flag read in
    // ensureContextWrapper keeps the old wrapper in use.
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
      // Needs a non-null super.getContext(), which is why both onAttach overloads call this only
      // after super.onAttach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  public void inject() {
    // The flag turns a second call, for example from the other onAttach overload, into a no-op.
    if (!injected) {
      injected = true;
      ((PaymentItemListener) generatedComponent()).bindTo((SalesPaymentAgainstEntriesFragment) this);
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
      // Fails if a wrapper already exists for a different activity, because a reused fragment
      // would keep its old component.
      Preconditions.checkState(wrappedActivity == null
              || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should"
              + " not be retained.");
      ensureContextWrapper();
    inject();
  }
}
