/*
 * Bottom sheet dialog whose back press calls dismiss(), which closes it even when it is not
 * cancelable and without a cancel callback.
 */
package app.expenseCategory;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpenseCategoryDialog extends BottomSheetDialog {
    public ExpenseCategoryDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
