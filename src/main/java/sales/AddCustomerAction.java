/*
 * A no-argument callback that opens the add-customer screen from a ReportFragment, which hands it
 * to the TransactionEntryAdapter row at the top of its list. On invoke it builds the intent from
 * the fragment's context, with null as the second argument and the source "customers_page", and
 * returns Unit.
 */
package sales;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCustomerAction extends Lambda implements Function0 {

    public final ReportFragment fragment;

    public AddCustomerAction(ReportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        // requireContext throws if the fragment is detached when the callback runs.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext,
                "requireContext()");
        fragment.startActivity(AddSalesCustomerActivity.createIntent(requireContext,
                null, "customers_page"));
        return Unit.INSTANCE;
    }
}
