/*
 * Supplies the host activity's ViewModelStore on demand. Paired with an activity factory provider,
 * ViewModels obtained through it live in the activity's store rather than the fragment's, and
 * invoke needs an attached fragment.
 */
package app.expense.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
