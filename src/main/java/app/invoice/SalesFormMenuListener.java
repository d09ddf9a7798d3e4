/*
 * Dispatches a second set of clicks on the retail sales entry form to WelnoTiaEntryFragment,
 * chosen by the index given at construction. The handlers cover date picking, adding a three-field
 * row, the item sheet, the additional-charges popup menu and invoice creation, and any other index
 * opens the discount sheet. The popup's items are handled by MenuItemDispatchListener. Invoice
 * creation either requests an invoice URL for an already saved entry or saves the sale first with
 * hasPendingChanges set.
 */
package app.invoice;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.binding.ListScreenBinding2;
import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import datepicker.DatePickerFragment;
import app.util2.NullChecks;
import app.sales.EntryRequestItem;
import analytics.AnalyticsTracker;

import java.util.Calendar;
import java.util.Date;

/** Click handlers of the retail sales entry form's date, rows, menu and invoice buttons, chosen by action index. */
public final class SalesFormMenuListener implements View.OnClickListener {
    public final int action;
    public final WelnoTiaEntryFragment fragment;

    public SalesFormMenuListener(WelnoTiaEntryFragment fragment, int idx) {
        this.action = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                // The picker starts on the form's parsed date, or on the current time when
                // parseDate yields null.
                Date selectedDate = host.getWelnoTiaViewModel().entryForm.parseDate();
                if (selectedDate == null) {
                    selectedDate = Calendar.getInstance().getTime();
                }
                NullChecks.checkNotNullExpressionValue(selectedDate, "selectedDate ?: Calendar.getInstance().time");
                // maxDate is the current time and minDate is null; the picked date comes back
                // through RetailDatePickedListener.
                Date maxDate = Calendar.getInstance().getTime();
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.minDate = null;
                datePicker.selectedDate = selectedDate;
                datePicker.maxDate = maxDate;
                datePicker.listener = new RetailDatePickedListener(host);
                // The tag SelectDateFragment names the picker in the child fragment manager.
                datePicker.show(host.getChildFragmentManager(), "SelectDateFragment");
            }
            break;
            case 1: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                // Same row numbering as the add-row actions of SalesFormActionListener, but
                // addThreeFieldRow receives true here.
                int row = ++host.rowCounter;
                host.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null,
                        row, 255));
                host.addThreeFieldRow(true, new EntryRequestItem(null, null, null, null, null, null, null, null,
                        host.rowCounter, 255));
            }
            break;
            case 2: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                host.openItemSheet(null);
            }
            break;
            case 3: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                ListScreenBinding2 binding = host.binding;
                // Without a binding the click throws instead of building a popup.
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                MaterialButton materialButton = binding.sectionThree.btnAddDiscountCharges;
                // The popup is anchored to the sectionThree button and kept in the fragment's
                // popupMenu. Right after this assignment popupMenu is non-null, so the checks below
                // always pass here.
                MenuInflater inflater = (host.popupMenu = new PopupMenu(host.getContext(), materialButton)).getMenuInflater();
                // A new PopupMenu replaces any earlier one stored in the fragment, and its item
                // clicks go to MenuItemDispatchListener, which opens the additional charges or
                // discount sheet.
                if (inflater != null) {
                    Menu menu = host.popupMenu != null ? host.popupMenu.getMenu() : null;
                    inflater.inflate(R.menu.additional_charges_menu, menu);
                }
                if (host.popupMenu != null) {
                    host.popupMenu.setOnMenuItemClickListener(new MenuItemDispatchListener(host));
                }
                if (host.popupMenu != null) {
                    host.popupMenu.show();
                }
            }
            break;
            case 4: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                Context context = host.requireContext();
                NullChecks.checkNotNullExpressionValue(context, "requireContext()");
                // The click is logged before any branching, so it is recorded whether or not an
                // invoice is produced.
                AnalyticsTracker.logEventDefault(AnalyticsTracker.instance, context, "Clicked Create Invoice", host.getSourceKey(), "sales", EntrySale.SaleEntryType.KACCHA.toString(), null, 32);
                // A form with an id asks the invoice view model for a URL using saleEntryId; when
                // saleEntryId is null the click does nothing further.
                if (host.getWelnoTiaViewModel().entryForm.getId() != null) {
                    Number num = host.saleEntryId;
                    if (num != null) {
                        long entryId = num.longValue();
                        host.getInvoiceViewModel().generateSalesInvoiceUrl(entryId);
                    }
                } else {
                    // An unsaved form is saved first, with hasPendingChanges set to true.
                    host.hasPendingChanges = true;
                    host.saveSale();
                }
            }
            break;
            // Index 5 and any value outside 0 to 4 open the discount sheet.
            default: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                host.openDiscountSheet();
            }
            break;
        }
    }
}
