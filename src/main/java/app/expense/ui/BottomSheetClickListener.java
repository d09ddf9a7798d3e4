/*
 * Handles clicks on ExpenseEntryBottomSheet buttons, with the behaviour chosen by the type given
 * at construction: type 0 dismisses the sheet and then tells its callback, and any other type only
 * dismisses it.
 */
package app.expense.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final ExpenseEntryBottomSheet sheet;
    public final int type;

    public BottomSheetClickListener(ExpenseEntryBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ExpenseEntryBottomSheet sheet = this.sheet;
                int noRequestCode = ExpenseEntryBottomSheet.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                ExpenseEntryBottomSheet.Callback callback = sheet.callback;
                // The callback is optional; with none set the sheet is still dismissed, and
                // nothing is reported.
                if (callback != null) {
                    callback.onDismissed();
                    return;
                }
                return;
            }
            // Every type other than 0 lands here, including negative values.
            default: {
                ExpenseEntryBottomSheet sheet = this.sheet;
                int noRequestCode = ExpenseEntryBottomSheet.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
        }
    }
}
