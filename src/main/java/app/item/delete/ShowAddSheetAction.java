/*
 * When invoked, opens ManageSalesPersonsFragment's add/edit sheet for the stored sales person and
 * returns Unit. A null person opens the sheet for a new entry, and a non-null one opens it in edit
 * mode.
 */
package app.item.delete;

import salesperson.SalesPerson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowAddSheetAction extends Lambda implements Function0 {
    public final ManageSalesPersonsFragment fragment;
    public final SalesPerson salesPerson;

    public ShowAddSheetAction(ManageSalesPersonsFragment manageSalesPersonsFragment, SalesPerson salesPerson) {
        super(0);
        this.fragment = manageSalesPersonsFragment;
        this.salesPerson = salesPerson;
    }

    @Override
    public final Object invoke() {
        ManageSalesPersonsFragment fragment = this.fragment;
        SalesPerson salesPerson = this.salesPerson;
        int i = ManageSalesPersonsFragment.DEFAULT_INDEX;
        fragment.showAddSalesPersonSheet(salesPerson);
        return Unit.INSTANCE;
    }
}
