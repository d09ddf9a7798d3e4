/*
 * Hands back the fragment it was built with on each invoke, so ManageViewModelStoreProvider can
 * reach that fragment's ViewModelStore when the view model is first needed.
 */
package app.item.delete;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManageFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ManageFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
