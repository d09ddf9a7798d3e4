/*
 * Focus listener that asks its owning sheet to scroll the focused view into place. Types 0, 1 and
 * 2 cast the owner to SaleExpenseItemSheet and behave the same. Any other type casts it to
 * KachhaEntryBottomSheet; that sheet's constructor always sets type 3.
 */
package app.attachment.ui;

import android.view.View;

import app.invoice.KachhaEntryBottomSheet;
import app.util2.NullChecks;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final int type;
    /**
     * Held as Object because it can be either sheet type, and the type code decides the cast.
     * Callers of the SaleExpenseItemSheet constructor must pass 0, 1 or 2, since other values take
     * the KachhaEntryBottomSheet cast in the default branch.
     */
    public final Object owner;

    public FocusChangeListener2(KachhaEntryBottomSheet sheet) {
        type = 3;
        this.owner = sheet;
    }

    public FocusChangeListener2(SaleExpenseItemSheet sheet, int type) {
        this.type = type;
        this.owner = sheet;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0: {
                SaleExpenseItemSheet saleSheet = (SaleExpenseItemSheet) owner;
                NullChecks.checkParameterNotNull(saleSheet, "this$0");
                saleSheet.scrollToView(hasFocus, v);
                break;
            }
            case 1: {
                SaleExpenseItemSheet saleSheet = (SaleExpenseItemSheet) owner;
                NullChecks.checkParameterNotNull(saleSheet, "this$0");
                saleSheet.scrollToView(hasFocus, v);
                break;
            }
            case 2: {
                SaleExpenseItemSheet saleSheet = (SaleExpenseItemSheet) owner;
                NullChecks.checkParameterNotNull(saleSheet, "this$0");
                saleSheet.scrollToView(hasFocus, v);
                break;
            }
            default : {
                KachhaEntryBottomSheet entrySheet = (KachhaEntryBottomSheet) owner;
                NullChecks.checkParameterNotNull(entrySheet, "this$0");
                NullChecks.checkNotNullMessage(v, "v");
                entrySheet.scrollToView(hasFocus, v);
            }
        }

    }
}
