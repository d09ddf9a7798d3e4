/*
 * One click handler shared by the sales type sheet's views. The action code fixed at construction
 * picks its behaviour: 0 closes the sheet, and any other value reports a wholesale choice to the
 * sheet's listener if one is set.
 */
package sales;

import android.view.View;

import com.pelvonor.quatedex.sales.ui.SalesType;

import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {

    /**
     * 0 means dismiss; every other value, such as the 1 used for the wholesale row, means select
     * wholesale.
     */
    public final int action;
    public final SelectZalraTroTypeBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet = this.sheet;
                int i = SelectZalraTroTypeBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(selectZalraTroTypeBottomSheet, "this$0");
                selectZalraTroTypeBottomSheet.dismiss();
                return;
            default:
                SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet2 = this.sheet;
                int i2 = SelectZalraTroTypeBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(selectZalraTroTypeBottomSheet2, "this$0");
                SelectZalraTroTypeBottomSheet.SalesTypeListener listener = selectZalraTroTypeBottomSheet2.listener;
                // Without a listener the click is dropped and the sheet stays open.
                if (listener != null) {
                    listener.onSalesTypeSelected(SalesType.WHOLESALE_SALES);
                    return;
                }
                return;
        }
    }

    public SheetClickListener(SelectZalraTroTypeBottomSheet selectZalraTroTypeBottomSheet, int i) {
        this.action = i;
        this.sheet = selectZalraTroTypeBottomSheet;
    }
}
