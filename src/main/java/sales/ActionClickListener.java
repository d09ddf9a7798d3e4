/*
 * Handles clicks for several SalesFragment buttons with one listener class, and the integer passed
 * at construction picks the action. Each instance holds the fragment and its type, and onClick
 * reads both. Depending on the type, it starts another activity, asks the fragment's view model to
 * move its date range, or shows a video help sheet. Any type other than 0, 1 or 2 falls through to
 * the video sheet.
 */
package sales;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.attachment.ui.VideoBottomSheet;
import app.sales.EmptyStateConfig;

import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;
import com.pelvonor.quatedex.sales.ui.SalesFragment;
import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener  {
    public final int actionType;

    public final SalesFragment fragment;

    /**
     * type selects the branch in onClick: 0 is the payment screen, 1 the date shift, 2 the
     * customer search, and any other value the video sheet.
     */
    public ActionClickListener(SalesFragment fragment, int type) {
        this.actionType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SalesFragment fragment = this.fragment;
        int i = actionType;
        switch (i){
            case 0:
                SalesFragment this$0 = fragment;
                int i1 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SalesPaymentActivity.Companion companion = SalesPaymentActivity.Companion;
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // requireContext throws if the fragment is not attached when the click arrives;
                // "sales_home_page" is passed to the payment intent builder as given.
                this$0.startActivity(companion.buildIntent(requireContext, "sales_home_page", null, null));
                break;
            case 1:
                SalesFragment this$02 = fragment;
                final int i2 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Passes true, while the type-1 branch of AddSaleClickListener passes false to the
                // same call.
                this$02.getViewModel().shiftDateRangeByMonth(true);
                break;
            case 2:
                SalesFragment this$05 = fragment;
                final int i3 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                SearchCustomerOverviewActivity.Companion companion2 = SearchCustomerOverviewActivity.Companion;
                Context requireContext2 = this$05.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                this$05.startActivity(companion2.buildIntent(requireContext2, true));
                break;
            default:
                SalesFragment this$03 = fragment;
                final int i4 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Does nothing when getContext returns null, so a click that arrives without a
                // context shows no sheet.
                if (this$03.getContext() != null) {
                    EmptyStateConfig salesModule = this$03.salesModule;
                    String title = salesModule == null ? null : salesModule.getTitle();
                    EmptyStateConfig salesModule2 = this$03.salesModule;
                    // salesModule may be null, and then both the title and the video key go into
                    // the bundle as null.
                    String videoKey = salesModule2 != null ? salesModule2.getVideoKey() : null;
                    VideoBottomSheet videoBottomSheet = new VideoBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TITLE", title);
                    bundle.putString("KEY_VIDEO_KEY", videoKey);
                    videoBottomSheet.setArguments(bundle);
                    // Showing it through the child fragment manager ties the sheet's lifetime to
                    // this fragment rather than to the activity.
                    videoBottomSheet.show(this$03.getChildFragmentManager(), "VideoBottomSheet");
                }
        }
    }
}
