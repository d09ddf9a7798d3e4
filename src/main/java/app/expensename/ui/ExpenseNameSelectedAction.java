/*
 * Callback that returns the chosen expense name to the calling activity and then closes that
 * activity.
 */
package app.expensename.ui;

import android.app.Activity;
import android.content.Intent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExpenseNameSelectedAction extends Lambda implements Function0 {
    public final SelectExpenseNameFragment fragment;
    public final String expenseName;

    public ExpenseNameSelectedAction(SelectExpenseNameFragment fragment, String expenseName) {
        super(0);
        this.fragment = fragment;
        this.expenseName = expenseName;
    }

    @Override
    public Object invoke() {
        // If the fragment is detached, getActivity returns null, and then neither the result nor
        // the finish happens.
        Activity parentActivity = fragment.getActivity();
        if(parentActivity != null) {
            Intent data = new Intent();
            data.putExtra("KEY_SELECTED_EXPENSE_NAME", expenseName);
            // -1 is Activity.RESULT_OK; the name is carried under KEY_SELECTED_EXPENSE_NAME.
            parentActivity.setResult(-1, data);
        }
        Activity parentActivity2 = fragment.getActivity();
        if(parentActivity2 != null) {
            parentActivity2.finish();
        }
        // Unit is returned to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
