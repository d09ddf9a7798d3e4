/*
 * A no-argument callback, bound to one customer row of a ReportFragment, that opens that
 * customer's profile. It reads the customer id when invoked, and a null id makes it a no-op.
 * Otherwise the id is put as a long under "KEY_CUSTOMER_ID" and CustomerProfileActivity is started
 * from the fragment. It returns Unit either way.
 */
package sales;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.sales.CustomerOverview;

import com.pelvonor.quatedex.customerprofile.ui.CustomerProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerClickAction extends Lambda implements Function0 {

    public final CustomerOverview customer;
    public final ReportFragment fragment;

    public CustomerClickAction(CustomerOverview customer, ReportFragment fragment) {
        super(0);
        this.customer = customer;
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        Number number = customer.getCustomerId();
        if (number != null) {
            Fragment fragment = this.fragment;
            long longValue = number.longValue();
            // requireContext throws if the fragment is no longer attached.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext,
                    "requireContext()");
            Intent intent = new Intent(requireContext, CustomerProfileActivity.class);
            intent.putExtra("KEY_CUSTOMER_ID", longValue);
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
