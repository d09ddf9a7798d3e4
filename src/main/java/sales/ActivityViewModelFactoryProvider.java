/*
 * Each time it is invoked, it returns the default ViewModel factory of the activity that hosts the
 * fragment, so a ViewModel lazy builds activity-scoped instances; requireActivity throws if the
 * fragment is not attached.
 */
package sales;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
