/*
 * Sends clicks on a SalesFragment to one of four actions, chosen by the integer given at
 * construction. The actions are a type-selection bottom sheet, a month shift of the view model's
 * date range, the sales items screen, and the sales report. Every type other than 0, 1 and 2 opens
 * the report.
 */
package sales;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvonor.quatedex.sales.ui.SalesFragment;
import com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddSaleClickListener implements View.OnClickListener {
    public final SalesFragment fragment$OnClickListener;
    public final int actionType;

    public  AddSaleClickListener(SalesFragment fragment,int type) {
        this.actionType = type;
        this.fragment$OnClickListener = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (actionType){
            case 0:

                SalesFragment this$0 = this.fragment$OnClickListener;
                int i2 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SelectZalraTroTypeBottomSheet newInstance = new SelectZalraTroTypeBottomSheet();
                // The listener is assigned before show, so it is in place before the sheet can
                // report a choice; it is built around the sheet instance itself.
                newInstance.listener = new ZalraTroTypeSelector(newInstance);
                newInstance.show(this$0.getChildFragmentManager(), "SelectZalraTroTypeBottomSheet");
                break;
            case 1:
                SalesFragment this$02 = this.fragment$OnClickListener;
                final int i3 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Passes false, the opposite flag to the type-1 branch of ActionClickListener.
                this$02.getViewModel().shiftDateRangeByMonth(false);
                break;
            case 2:
                SalesFragment this$03 = this.fragment$OnClickListener;
                final int i4 = SalesFragment.START_TAB;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Opens the items screen with a plain explicit intent that carries no extras.
                this$03.startActivity(new Intent(this$03.getContext(), ManageSalesItemsActivity.class));
                break;
             default:


                 SalesFragment this$04 = this.fragment$OnClickListener;
                 final int i5 = SalesFragment.START_TAB;
                 Intrinsics.checkNotNullParameter(this$04, "this$0");
                 Context requireContext = this$04.requireContext();


                 Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                 // The string "sales" is passed to SalesReportActivity.createIntent unchanged.
                 this$04.startActivity(SalesReportActivity.createIntent(requireContext, "sales"));
        }
    }
}
