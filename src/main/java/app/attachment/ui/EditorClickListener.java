/*
 * Click handler for the sale/expense item sheet, selected by kind. Kinds 0 and 1 both save the
 * item, which lets two different views share the same save action. Any other kind clears focus
 * from the form and hides the soft keyboard.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;

import app.binding.FormScrollBinding2;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements android.view.View.OnClickListener {
    public final      int          kind;
    public final      SaleExpenseItemSheet fragment;

    public EditorClickListener(SaleExpenseItemSheet saleexpenseitemsheet, int kind) {
        this.kind     = kind;
        this.fragment = saleexpenseitemsheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SaleExpenseItemSheet sheet = fragment;
                int noFlags = SaleExpenseItemSheet.NO_FLAGS;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // All validation and persistence happen inside saveItem.
                sheet.saveItem();
                return;

            case 1:
                SaleExpenseItemSheet sheet2 = fragment;
                int noFlags2 = SaleExpenseItemSheet.NO_FLAGS;
                Intrinsics.checkNotNullParameter(sheet2, "this$0");
                sheet2.saveItem();
                return;

            default:
                SaleExpenseItemSheet sheet3 = fragment;
                int noFlags3 = SaleExpenseItemSheet.NO_FLAGS;
                Intrinsics.checkNotNullParameter(sheet3, "this$0");

                FormScrollBinding2 binding2 = sheet3.binding;
                if (binding2 != null) {
                    // Focus is cleared first so no field keeps the cursor once the keyboard is
                    // hidden.
                    binding2.rootLayout.clearFocus();

                    Context requireContext = sheet3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                    Intrinsics.checkNotNullExpressionValue(view, "it");

                    // The clicked view is passed in to hide the keyboard.
                    AppUtils.hideKeyboard(requireContext, view);

                } else {
                    // Reached only if the sheet's binding was never set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
