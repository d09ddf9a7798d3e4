/*
 * Builds the ViewModelProvider.Factory for an activity or fragment: each getter resolves an entry
 * point from the owner, takes its ViewModelFactoryProvider, and passes the owner, its default
 * arguments and an optional delegate to createFactory. createFactory fills in a
 * SavedStateViewModelFactory when no delegate is given and wraps the result in a
 * HiltViewModelFactory along with the provider's ViewModel keys.
 */
package app.viewmodel.hilt;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import app.util.AppUtils;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;


public final class HiltViewModelFactories {

    public static ViewModelProvider.Factory getActivityViewModelFactory(
            ComponentActivity owner,
            ViewModelProvider.Factory delegateFactory) {
        // Default arguments are the launching intent's extras, or null when the activity has no
        // intent.
        return AppUtils.resolveComponent(owner, ActivityEntryPoint.class)
                .getProvider()
                .createFactory(
                        owner,
                        owner.getIntent() != null ? owner.getIntent().getExtras() : null,
                        delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentViewModelFactory(
            Fragment owner,
            ViewModelProvider.Factory delegateFactory) {
        // A fragment's default arguments are its arguments bundle, which may be null.
        return AppUtils.resolveComponent(owner, FragmentEntryPoint.class)
                .getProvider()
                .createFactory(owner, owner.getArguments(), delegateFactory);
    }

    public interface FragmentEntryPoint {
        ViewModelFactoryProvider getProvider();
    }

    public interface ActivityEntryPoint {
        ViewModelFactoryProvider getProvider();
    }

    /**
     * Holds the application, the set of ViewModel class names routed to the saved-state path, and
     * a component builder, all passed unchanged into each factory it creates.
     */
    public static final class ViewModelFactoryProvider {
        public final Application application;
        public final Set<String> hiltViewModelKeys;
        public final ViewModelComponentBuilder defaultFactory;

        public ViewModelFactoryProvider(
                Application application,
                Set<String> hiltViewModelKeys,
                ViewModelComponentBuilder defaultFactory) {
            this.application = application;
            this.hiltViewModelKeys = hiltViewModelKeys;
            this.defaultFactory = defaultFactory;
        }

        public final ViewModelProvider.Factory createFactory(
                SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory delegateFactory) {
            // A caller's delegate wins; only when it is null is a SavedStateViewModelFactory built
            // from the application, owner and default arguments.
            ViewModelProvider.Factory resolvedDelegateFactory =
                    delegateFactory != null
                            ? delegateFactory
                            : new SavedStateViewModelFactory(application, owner, defaultArgs);
            return new HiltViewModelFactory(
                    owner,
                    defaultArgs,
                    hiltViewModelKeys,
                    resolvedDelegateFactory,
                    defaultFactory);
        }
    }
}
