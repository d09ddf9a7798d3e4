/*
 * Routes checkbox changes from three different fragments through one listener class, where the
 * constructor used fixes the type tag and so the cast made in onCheckedChanged. Tags 0 and 2 write
 * the checked state into the same-state flag of the vendor or sales entry form; tag 1 mirrors it
 * onto a second checkbox and re-evaluates the Save button.
 */
package app.expense.ui;

import android.widget.CompoundButton;

import app.binding.CheckboxGroupBinding;
import app.entry.ZalraTroFragment;
import app.invoice.SalesItemsConfigFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Held as Object because its class depends on type; only the constructors set both fields, so
     * the two always agree.
     */
    public final Object target;

    public CheckChangeListener(SalesItemsConfigFragment target) {
        this.type = 1;
        this.target = target;
    }

    public CheckChangeListener(VendorEntryFragment target) {
        this.type = 0;
        this.target = target;
    }

    public CheckChangeListener(ZalraTroFragment target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                VendorEntryFragment target = (VendorEntryFragment) this.target;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.getViewModel().expenseEntryForm.setSameState(isChecked);
                return;
            }
            case 1: {
                SalesItemsConfigFragment target = (SalesItemsConfigFragment) this.target;
                int requestCode = SalesItemsConfigFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                CheckboxGroupBinding binding = target.binding;
                // A change arriving before the fragment set binding ends in
                // UninitializedPropertyAccessException rather than a plain null dereference.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The checked state is kept on the quantity box before the Save button is
                // refreshed, so the check sees the updated box.
                binding.secondCheckBox.setChecked(isChecked);
                target.updateSaveButton();
                return;
            }
            // Only tag 2 reaches here, because no constructor sets any other value.
            default: {
                ZalraTroFragment target = (ZalraTroFragment) this.target;
                int defaultRequestCode = ZalraTroFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.getSalesViewModel().entryForm.setSameState(isChecked);
                return;
            }
        }
    }
}
