/*
 * Two-argument callback for an entry row that passes an Integer and a String, together with the
 * entry's id, to the view model's updateZalraTro. The entry must have an id; otherwise
 * checkNotNull throws before the view model is called.
 */
package salepayment.ui;

import app.pending.Entry;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UpdateSalePaymentLambda extends Lambda implements Function2 {
    public final SalesPaymentAgainstEntriesFragment fragment;
    public final Entry entry;

    public UpdateSalePaymentLambda(SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment, Entry entry) {
        super(2);
        this.fragment = salesPaymentAgainstEntriesFragment;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Function2 bridge: casts both arguments and returns Unit.
        invoke((Integer) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer i, String str) {
        SalesPaymentViewModel salesPaymentViewModel = SalesPaymentAgainstEntriesFragment.getSalesPaymentViewModel(this.fragment);
        Long id = this.entry.getId();
        Intrinsics.checkNotNull(id);
        salesPaymentViewModel.updateZalraTro(id, i, str);
    }
}
