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

/**
 * Base for SalesPaymentAgainstEntriesFragment: it owns a lazily built component and a context
 * wrapper, and injects itself once.
 */
public abstract class HiltBaseFragment extends BaseFragment
    implements zf.b_2 {
      
        public ContextWrapper componentContext;
    
        public boolean isActivityContext;
    
        public volatile FragmentComponentManager componentManager;
    
        public final Object componentLock = new Object();
    
        public boolean injected = false;

  @Override
  public final Object c() {
    // Double-checked locking builds the manager once. The field is volatile so other threads never
    // see a half-built manager.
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
     
    // Returns null only while detached when isActivityContext is false. Otherwise it returns the
    // cached wrapper.
    if (super.getContext() == null && !isActivityContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

   
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      // The wrapper is built once and reused by later attaches. isActivityContext is set only
      // here, together with it.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        isActivityContext = vf.a_2.a(super.getContext());
    }
  }
  
  public void inject() {
    // Both onAttach overloads call inject(), so this flag keeps binding to a single run.
    if (!injected) {
      injected = true;
      ((PaymentItemListener) c()).bindTo((SalesPaymentAgainstEntriesFragment) this);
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
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

   
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or its activity is the one now attaching.
    ContextWrapper wrappedActivity = componentContext;
      cb.h_2.b(wrappedActivity == null
              || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should"
              + " not be retained.");
      ensureContextWrapper();
    inject();
  }
}
