/*
 * Gives a bottom-sheet fragment Hilt injection: it builds the fragment component lazily, wraps the
 * fragment's Context and LayoutInflater in Hilt wrappers, and injects once. Either onAttach
 * overload creates the wrapper first and then calls inject, which gets the component from
 * generatedComponent and casts it to WelvoVioInjector. getContext and onGetLayoutInflater then
 * hand out the wrapped context, so anything that resolves dependencies through it reaches this
 * fragment's component.
 */
package app.welvovio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseBottomSheet;
import app.util.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for WelvoVioFragment. It wraps the context and inflater and injects once per
 * instance.
 */
public abstract class BaseHiltFragment extends BaseBottomSheet implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * True when the library's getContext fix is disabled, which lets getContext keep returning the
    * wrapper after super.getContext() has become null.
    */
   public boolean contextInitialized;
   /**
    * Volatile so that the double-checked locking in generatedComponent gives other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Makes inject run its injection only once, although both onAttach overloads call it.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The second null check inside the lock stops two threads that both saw null from each
      // building their own manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WelvoVioInjector) this.generatedComponent()).injectWelvoVioFragment((WelvoVioFragment) this);
      }
   }

   @Override
   public Context getContext() {
      // Returns null only when there is no host context and the fix flag is false; otherwise the
      // wrapper is built on demand.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach(context) may itself call the Activity overload below; the wrapper null
      // check and the injected flag turn the repeated calls into no-ops.
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // The first attach passes because the wrapper is still null; a later attach must find the
      // same activity behind the wrapper, or checkState fails with the message shown.
      AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
