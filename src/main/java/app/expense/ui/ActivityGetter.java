/*
 * Lazily supplies the default ViewModel factory of the activity hosting $this_activityViewModels,
 * so view models made with it belong to that activity.
 */
package app.expense.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
