/*
 * Creates ViewModels by class: names listed in keys go to a saved-state factory bound to the owner
 * and its default arguments, and all others go to the delegate factory given at construction.
 */
package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Compared against Class.getName, so entries are binary class names such as pkg.Outer$Inner
     * for nested classes.
     */
    public final Set<String> keys;
    public final ViewModelProvider.Factory delegateFactory;
    public final AbstractSavedStateViewModelFactory savedStateFactory;


    public HiltViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keys,
            ViewModelProvider.Factory delegateFactory,
            ViewModelComponentBuilder hiltDefaultFactory) {
        this.keys = keys;
        this.delegateFactory = delegateFactory;
        // Created once per factory instance, bound to the owner and default arguments passed in.
        this.savedStateFactory =
            new AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // ViewModels whose class name is a known key are created by the saved-state factory.
        if (keys.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        } else {
            // Other ViewModels are created using the delegate.
            return delegateFactory.create(modelClass);
        }
    }

    /** Gives the map of ViewModel providers by key. */
    public interface ViewModelProviderMap {
        Map<String, Provider<ViewModel>> getProviders();
    }
}
