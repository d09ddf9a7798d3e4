package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members. It only combines HiltViewModelFactory.ViewModelFactoriesEntryPoint with Hilt's
 * ViewModelComponent and GeneratedComponent.
 */
public abstract class ViewInjector implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
