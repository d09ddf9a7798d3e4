package app.expenseCategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injection base for SelectExpenseItemFragment only, since inject casts this to that class.
 */
public abstract class SelectExpenseItemFragmentBase extends BaseFragment implements zf.b_2 {

    public ContextWrapper contextWrapper;
    public boolean hasAppContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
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
      // Returns null when detached unless hasAppContext is set. Otherwise it returns the wrapper
      // built on first use.
      if (super.getContext() == null && !hasAppContext) {
        return null;
      }
      ensureContextWrapper();
      return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return xf.a_2.b(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
      // Built once, and a later attach reuses the same wrapper.
      if (contextWrapper == null) {
        Context context = super.getContext();
        contextWrapper =
            new ViewComponentManager.FragmentContextWrapper(context, this);
        hasAppContext = vf.a_2.a(super.getContext());
      }
    }

    public void inject() {
      // Guards against double injection, since both onAttach overloads end up here.
      if (!injected) {
        injected = true;
        ((SelectExpenseItemComponent) c()).inject((SelectExpenseItemFragment) this);
      }
    }

    @Override
    public void onAttach(Context context) {
      // For an activity host, super.onAttach(context) calls onAttach(Activity), so both steps
      // below may already have run.
      super.onAttach(context);
      ensureContextWrapper();
      inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see the fragment's component context.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Throws if the fragment is attached to a different activity than the one the wrapper holds.
      AppUtils.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
      ensureContextWrapper();
      inject();
    }
  }
