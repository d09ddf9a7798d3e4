/*
 * Base fragment whose Hilt component is built lazily and which injects itself, as a
 * manage-business fragment, once on attach. Both onAttach overloads wrap the base context before
 * injecting, so getContext and the layout inflater resolve through the component. The Activity
 * overload first checks that any existing wrapper belongs to the attaching activity and fails
 * otherwise. View models are created through Hilt's fragment factory.
 */
package app.business;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import app.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetBase extends BaseFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean hasComponentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking keeps one manager per fragment even under concurrent calls.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null while detached unless a wrapper already exists and the get-context fix was disabled
      // when it was made; otherwise the wrapper is built on demand and returned.
      if (super.getContext() == null && !this.hasComponentContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // Built once: a later attach reuses this wrapper instead of rebuilding it.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectFragment() {
      if (!this.injected) {
         // Marked before injecting so a second attach callback skips it.
         this.injected = true;
         ((ManageBusinessListener)this.generatedComponent()).onManageBusinessReady((ManageBusinessFragment)this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context lets views inflated here reach the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      Context appContext = this.componentContext;
      AppUtils.checkState(appContext == null || FragmentComponentManager.findActivity(appContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }
}
