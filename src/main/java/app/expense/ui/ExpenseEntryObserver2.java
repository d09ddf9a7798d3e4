/*
 * Serves the vendor entry fragment in two roles. As an activity result callback, it copies a
 * picked expense category into the entry form. As a LiveData observer, it ties the visibility of
 * the fragment's root view to the state of a response.
 */
package app.expense.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.binding.VendorEntryBinding;
import app.util.AppUtils;

import com.pelvonor.quatedex.components.ResponseWrapper;

import expense.ExpenseCategory;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseEntryObserver2 implements Observer, ActivityResultCallback {
    public final VendorEntryFragment fragment;

    public ExpenseEntryObserver2(VendorEntryFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        VendorEntryFragment binding = fragment;
        ActivityResult result = (ActivityResult) obj;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        // Only RESULT_OK (-1) changes the form; a missing intent or KEY_SELECTED_CATEGORY extra
        // clears the category id and name before the miscellaneous section is redrawn.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            ExpenseCategory category = data == null ? null : (ExpenseCategory) data.getParcelableExtra("KEY_SELECTED_CATEGORY");
            binding.getViewModel().getExpenseEntryForm().setCategoryId(category == null ? null : category.getCategoryId());
            binding.getViewModel().expenseEntryForm.categoryName = category != null ? category.getCategoryName() : null;
            binding.updateMiscellaneous();
        }
    }

    @Override
    public void onChanged(Object obj) {
        VendorEntryFragment binding = fragment;
        ResponseWrapper response = (ResponseWrapper) obj;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        // Loading hides the whole root, and success shows it again and then calls setupViews, so
        // setupViews runs only after a successful response. An error or any other response leaves
        // the root as it was.
        if (response instanceof ResponseWrapper.Loading) {
            VendorEntryBinding entryBinding = binding.binding;
            // A null binding in either branch raises UninitializedPropertyAccessException naming
            // binding.
            if (entryBinding != null) {
                AppUtils.hideView(entryBinding.root);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (response instanceof ResponseWrapper.Success) {
            VendorEntryBinding entryBinding2 = binding.binding;
            if (entryBinding2 != null) {
                AppUtils.showView(entryBinding2.root);
                binding.setupViews();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            boolean isError = response instanceof ResponseWrapper.Error;
        }
    }
}
