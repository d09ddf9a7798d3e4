/*
 * Returns the chosen sales person as an OK result under KEY_SALES_PERSON, then finishes the search
 * fragment's activity, and returns Unit. The activity is fetched separately for each step. If the
 * fragment has no activity, both steps are skipped.
 */
package app.item.delete;

import android.app.Activity;
import android.content.Intent;

import salesperson.SalesPerson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReturnSalesPersonAction extends Lambda implements Function0 {
    public final SearchSalesPersonFragment fragment;
    public final SalesPerson salesPerson;

    public ReturnSalesPersonAction(SearchSalesPersonFragment searchSalesPersonFragment, SalesPerson salesPerson) {
        super(0);
        this.fragment = searchSalesPersonFragment;
        this.salesPerson = salesPerson;
    }

    @Override
    public final Object invoke() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_SALES_PERSON", salesPerson);
            // The result has to be set before finish below, so that it reaches the caller.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }
}
