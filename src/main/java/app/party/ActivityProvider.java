package app.party;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the view model factory taken from the hosting activity
public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // The factory also comes from the activity, so it pairs with ActivityStoreProvider to
        // build the same shared view model.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
