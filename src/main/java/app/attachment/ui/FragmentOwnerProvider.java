package app.attachment.ui;

import androidx.fragment.app.Fragment;

import functions.Producer;
import lang.LambdaBase;

/**
 * Supplies the fragment itself as the view-model store owner, so the view model lives as long as
 * this fragment.
 */
public final class FragmentOwnerProvider extends LambdaBase implements Producer {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
}
