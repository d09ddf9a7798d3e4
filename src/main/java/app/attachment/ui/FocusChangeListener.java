/*
 * Forwards focus changes from form fields to the owning sheet's scrollToView, so the focused field
 * is scrolled into view. One class serves two sheet types: kinds 0 and 1 belong to
 * SaleExpenseItemSheet, and kind 2 belongs to KachhaEntryBottomSheet.
 */
package app.attachment.ui;

import android.view.View;

import app.invoice.KachhaEntryBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Typed as Object because it holds either sheet type; each branch casts it according to kind.
     */
    public final Object owner;

    public FocusChangeListener(KachhaEntryBottomSheet host) {
        this.kind = 2; // The 3rd variation
        this.owner = host;
    }

    /**
     * Use kind 0 or 1 here; any other value would send this SaleExpenseItemSheet to the
     * KachhaEntryBottomSheet cast and throw ClassCastException.
     */
    public FocusChangeListener(SaleExpenseItemSheet host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                SaleExpenseItemSheet sheet = (SaleExpenseItemSheet) owner;
                int noFlags = SaleExpenseItemSheet.NO_FLAGS;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                // hasFocus is passed along, so the sheet also sees when the field loses focus.
                sheet.scrollToView(hasFocus, view);
                break;

            case 1:
                SaleExpenseItemSheet sheet2 = (SaleExpenseItemSheet) owner;
                int noFlags2 = SaleExpenseItemSheet.NO_FLAGS;
                Intrinsics.checkNotNullParameter(sheet2, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                sheet2.scrollToView(hasFocus, view);
                break;

            default:
                KachhaEntryBottomSheet sheet3 = (KachhaEntryBottomSheet) owner;
                int tabIndex = KachhaEntryBottomSheet.TAB_INDEX;
                Intrinsics.checkNotNullParameter(sheet3, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                sheet3.scrollToView(hasFocus, view);
        }
    }
}
