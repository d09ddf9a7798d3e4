/*
 * Serves two callbacks for AddEditNonVendorEntryFragment. As an activity-result callback, a
 * successful result copies the returned ExpenseCategory's id and name into the view model's vendor
 * form and then calls updateCategory. As a LiveData observer of ResponseWrapper values, it hides
 * the binding's root view while loading, and on success it shows the root and calls initViews.
 * Both paths go straight to the fragment's binding or view model.
 */
package app.expense.ui;

import android.content.Intent;

import app.binding.AddEditNonVendorEntryBinding;
import app.util.AppUtils;
import com.pelvonor.quatedex.components.ResponseWrapper;
import expense.ExpenseCategory;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

// Receives the picked expense category and the loading state of AddEditNonVendorEntryFragment.
public final class ExpenseScreenObserver implements Observer, ActivityResultCallback {
    public final AddEditNonVendorEntryFragment fragment;

    // The int argument is not used.
    public ExpenseScreenObserver(final AddEditNonVendorEntryFragment fragment, final int variant) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final Object o) {
        final AddEditNonVendorEntryFragment fragment = this.fragment;
        final ActivityResult result = (ActivityResult)o;
        final int unset_VALUE = AddEditNonVendorEntryFragment.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 equals Activity.RESULT_OK. A cancelled result leaves the form's category untouched.
        if (result.getResultCode() == -1) {
            final Intent data = result.getData();
            ExpenseCategory expenseCategory;
            // If a successful result carries no Intent, or the Intent lacks KEY_SELECTED_CATEGORY,
            // both category id and name are set to null instead of keeping the old ones.
            if (data == null) {
                expenseCategory = null;
            }
            else {
                expenseCategory = (ExpenseCategory)data.getParcelableExtra("KEY_SELECTED_CATEGORY");
            }
            fragment.getViewModel().getVendorForm().setCategoryId(expenseCategory == null ? null : expenseCategory.getCategoryId());
            String categoryName;
            if (expenseCategory == null) {
                categoryName = null;
            }
            else {
                categoryName = expenseCategory.getCategoryName();
            }
            fragment.getViewModel().getVendorForm().categoryName = categoryName;
            // updateCategory is called only after both the id and the name have been written.
            fragment.updateCategory();
        }
    }

    @Override
    public final void onChanged(final Object o) {
        final AddEditNonVendorEntryFragment fragment = this.fragment;
        final ResponseWrapper responseWrapper = (ResponseWrapper)o;
        final int unset_VALUE = AddEditNonVendorEntryFragment.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (responseWrapper instanceof ResponseWrapper.Loading) {
            final AddEditNonVendorEntryBinding binding = fragment.binding;
            // binding is a late-initialised property. An emission that arrives before it is set
            // throws UninitializedPropertyAccessException instead of being ignored.
            if (binding != null) {
                AppUtils.hideView(binding.root);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        else if (responseWrapper instanceof ResponseWrapper.Success) {
            final AddEditNonVendorEntryBinding binding2 = fragment.binding;
            if (binding2 != null) {
                AppUtils.showView(binding2.root);
                // initViews runs on every Success emission, not only the first one.
                fragment.initViews();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        else {
            // Error and any other state leave the root view's visibility as it was.
            final boolean b = responseWrapper instanceof ResponseWrapper.Error;
        }
    }
}
