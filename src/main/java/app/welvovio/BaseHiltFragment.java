package app.welvovio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseBottomSheet;
import app.hilt.HiltUtils;
import app.util.AppUtils;
import app.viewmodel.hilt.HiltViewModelFactories;

/**
 * Hilt base for WelvoVioFragment. It wraps the context and inflater and injects once per
 * instance.
 */
public abstract class BaseHiltFragment extends BaseBottomSheet implements zf.b_2 {
   public ContextWrapper contextWrapper;
   public boolean contextInitialized;
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object c() {
      // Double-checked locking. The volatile field ensures that only one manager is created and
      // that other threads see it fully built.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
            }
         }
      }
      return this.componentManager.c();
   }

   public final void initContextWrapper() {
      // The wrapper is built once. Later attaches reuse it.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.contextInitialized = HiltUtils.isHiltContext(super.getContext());
      }
   }

   public void inject() {
      // The flag makes injection run once, even though both onAttach overloads call inject.
      if (!this.injected) {
         this.injected = true;
         ((WelvoVioFragmentInjector) this.c()).injectWelvoVioFragment((WelvoVioFragment) this);
      }
   }

   @Override
   public Context getContext() {
      // Returns null only when there is no base context and the wrapper state is not initialized.
      // Otherwise the wrapper is returned.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public f0_2.b_2 getDefaultViewModelProviderFactory() {
      // The default factory is passed to the Hilt fragment factory so view models can be created
      // with injection.
      return HiltViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is wrapped so inflated views see the fragment's context wrapper.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // An existing wrapper must pass this check against the new activity, or the check fails with
      // the given message.
      AppUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
