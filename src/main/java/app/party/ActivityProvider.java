package app.party;

import androidx.fragment.app.Fragment;

import app.chucker.payload.FragmentActivityProvider;

// Supplies the view model factory taken from the hosting activity
public final class ActivityProvider extends rg.g_2 implements qg.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // The factory also comes from the activity, so it pairs with ActivityStoreProvider to
        // build the same shared view model.
        return FragmentActivityProvider.getActivityFactory(fragment, "requireActivity()");
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
