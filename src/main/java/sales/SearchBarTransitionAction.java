/*
 * A one-argument callback that opens the customer search screen from a ReportFragment with a
 * shared-element transition. The argument must be the clicked View, because it is cast and used as
 * the shared element. The animation options come from the host activity and use the transition
 * name "SearchBar", which the matching view in the target must share for the element to animate.
 */
package sales;

import android.app.ActivityOptions;
import android.content.Context;
import android.view.View;

import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchBarTransitionAction extends Lambda implements Function1 {

    public final ReportFragment fragment;

    public SearchBarTransitionAction(ReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ReportFragment reportFragment = this.fragment;
        SearchCustomerOverviewActivity.Companion companion = SearchCustomerOverviewActivity.Companion;
        Context requireContext = reportFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        reportFragment.startActivity(companion.buildIntent(requireContext,
                false), ActivityOptions.makeSceneTransitionAnimation(this.fragment.requireActivity(), view, "SearchBar").toBundle());
        return Unit.INSTANCE;
    }
}
