/*
 * Handles clicks in the summary part of the sale entry screen, with the constructor's integer
 * choosing the action. The actions are item picking, saving, picking the entry date, choosing a
 * salesperson, renaming the invoice number, the subtotal menu, additional charges, and a GST
 * breakdown tooltip. The tooltip case rebuilds the fragment's shared tax adapter from the view
 * model's tax breakup map and sums the tax. It then sizes the popup from a measured sample row
 * before anchoring it to the GST info icon.
 */
package app.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;

import app.analytics4.AnalyticsTracker;
import app.binding.GstDetailBinding;
import app.binding.GstInfoBinding;
import app.invoice.MenuItemDispatchListener;
import app.invoice.ui.InvoiceNumberBottomSheet;
import admin.injection.ListEntry;
import app.ui.tooltip.TooltipPopup;
import app.util.AppUtils;
import datepicker.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SaleSummaryClickListener implements View.OnClickListener {

    public final int clickType;
    public final ZalraTroFragment fragment;

    public SaleSummaryClickListener(ZalraTroFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                fragment.openItemPicker();
                break;
            case 1:
                // Clears hasPendingChanges before saving; the create-invoice click sets it
                // instead, before calling the same save.
                fragment.hasPendingChanges = false;
                fragment.saveEntry();
                break;
            case 2: {
                // With no parsed date the picker starts at today; later dates are blocked by the
                // max date of now, and there is no lower bound.
                Date date = fragment.getSalesViewModel().entryForm.getDateParsed();
                if (date == null) {
                    date = Calendar.getInstance().getTime();
                }
                Date time = Calendar.getInstance().getTime();
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.minDate = null;
                datePicker.selectedDate = date;
                datePicker.maxDate = time;
                datePicker.listener = new DueDatePickerListener(fragment);
                datePicker.show(fragment.getChildFragmentManager(), "SelectDateFragment");
                break;
            }
            case 3: {
                // The picked salesperson returns through the fragment's salesperson launcher.
                ActivityResultLauncher<Intent> salesPersonLauncher = fragment.salesPersonLauncher;
                Context context = fragment.requireContext();
                salesPersonLauncher.launch(new Intent(context, SearchSalesPersonActivity.class), null);
                break;
            }
            case 4: {
                // The sheet opens only when the number is unlocked and the form has one; otherwise
                // the click does nothing.
                if (!fragment.invoiceNumberLocked) {
                    String invoiceNumber = fragment.getSalesViewModel().entryForm.getInvoiceNumber();
                    if (invoiceNumber != null) {
                        String source = fragment.getSource();
                        InvoiceNumberBottomSheet invoiceNumberSheet = new InvoiceNumberBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_INVOICE_NUMBER", invoiceNumber);
                        bundle.putString("KEY_SOURCE", source);
                        invoiceNumberSheet.setArguments(bundle);
                        invoiceNumberSheet.listener = new TextInputListener(fragment);
                        invoiceNumberSheet.show(fragment.getChildFragmentManager(), "ChangeInvoiceNumberBottomSheet");
                    }
                }
                break;
            }
            case 5: {
                Context context = fragment.requireContext();
                AnalyticsTracker.INSTANCE.logEvent(context, "Clicked Subtotal Menu", null, "sales", false, false);
                Context menuContext = fragment.getContext();
                // The popup menu anchors to the tapped view and forwards item clicks to the
                // fragment.
                PopupMenu menu = new PopupMenu(menuContext, v);
                menu.getMenuInflater().inflate(R.menu.additional_charges_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new MenuItemDispatchListener(fragment));
                menu.show();
                break;
            }
            case 6:
                fragment.showAdditionalCharges();
                break;
            default: {
                Context context = fragment.requireContext();
                AnalyticsTracker.INSTANCE.logEntryEvent(context, "Clicked GST Total Info", null, "sales",
                        fragment.getSalesViewModel().entryForm.isSameState() ? "same_state" : "different_state", null);
                // Inflated without a parent; it becomes the tooltip's content view below.
                GstInfoBinding gstDetailBinding = GstInfoBinding.inflate(fragment.getLayoutInflater(), null, false);
                gstDetailBinding.recyclerView.setHasFixedSize(true);
                gstDetailBinding.recyclerView.setAdapter(fragment.getTaxAdapter());
                // The adapter is shared with the fragment, so it is cleared before refilling;
                // without this, repeat taps would stack old rows.
                fragment.getTaxAdapter().clear();
                Map<Double, Double> taxBreakup = fragment.getSalesViewModel().getTaxBreakup();
                double total = 0.0;
                // Each entry's key fills the row label and its value is the amount. Same state
                // adds a CGST and an SGST row that both show the full value and counts it twice,
                // so a value of 90 adds two rows of 90 and 180 to the total. Otherwise one IGST
                // row adds 90. A null value adds a row but nothing to the total.
                for (Map.Entry<Double, Double> entry : taxBreakup.entrySet()) {
                    double amount;
                    if (fragment.getSalesViewModel().entryForm.isSameState()) {
                        GroupAdapter<GroupieViewHolder> cgstAdapter = fragment.getTaxAdapter();
                        String cgstLabel = fragment.getString(R.string.label_CGST, entry.getKey());
                        Double cgstValue = entry.getValue();
                        cgstAdapter.add(new ListEntry(cgstLabel, cgstValue));
                        GroupAdapter<GroupieViewHolder> sgstAdapter = fragment.getTaxAdapter();
                        String sgstLabel = fragment.getString(R.string.label_SGST, entry.getKey());
                        Double sgstValue = entry.getValue();
                        sgstAdapter.add(new ListEntry(sgstLabel, sgstValue));
                        Double value = entry.getValue();
                        if (value != null) {
                            amount = value * 2;
                        } else {
                            amount = 0.0;
                        }
                    } else {
                        GroupAdapter<GroupieViewHolder> igstAdapter = fragment.getTaxAdapter();
                        String igstLabel = fragment.getString(R.string.label_IGST, entry.getKey());
                        Double igstValue = entry.getValue();
                        igstAdapter.add(new ListEntry(igstLabel, igstValue));
                        Double value = entry.getValue();
                        if (value != null) {
                            amount = value;
                        } else {
                            amount = 0.0;
                        }
                    }
                    total += amount;
                }
                // With no entries the divider is hidden, and the total still shows zero.
                if (taxBreakup.isEmpty()) {
                    View divider = gstDetailBinding.divider;
                    if (divider != null) {
                        AppUtils.hide(divider);
                    }
                }
                TextView tvTotal = gstDetailBinding.totalValue;
                if (tvTotal != null) {
                    // The summed total goes to the tooltip's total field, skipped if the binding
                    // lacks that view.
                    tvTotal.setText(AppUtils.formatPaiseAsCurrencyWithFlags(fragment.getContext(), Double.valueOf(total), false, 4));
                }
                RecyclerView rvGstInfo = gstDetailBinding.recyclerView;
                RecyclerView.Adapter adapter;
                // Falls back to attaching the tax adapter when the list has none; when it has one,
                // an insertion at position 0 is signalled.
                if (rvGstInfo != null && (adapter = rvGstInfo.getAdapter()) != null) {
                    adapter.notifyItemInserted(0);
                } else if (rvGstInfo != null) {
                    rvGstInfo.setAdapter(fragment.getTaxAdapter());
                }
                GstDetailBinding itemBinding = GstDetailBinding.bind(fragment.getLayoutInflater().inflate(R.layout.item_gst_info, null, false));
                // Unspecified measure specs give the sample row its natural height, which is then
                // used as the height of every row.
                itemBinding.root.measure(0, 0);
                int measuredHeight = itemBinding.root.getMeasuredHeight();
                // Example: if the sample row measures 40 px and the first offset is 16 px, each
                // row takes 56 px. Two keys in the same state give four rows, 224 px, and in
                // different states 112 px, before the popup offset is added.
                int rowHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16) + measuredHeight;
                // same state shows a CGST and an SGST row per rate, otherwise a single IGST row
                int listHeight = fragment.getSalesViewModel().entryForm.isSameState()
                        ? fragment.getSalesViewModel().getTaxBreakup().size() * rowHeight * 2
                        : fragment.getSalesViewModel().getTaxBreakup().size() * rowHeight;
                int popupHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_104) + listHeight;
                Context popupContext = fragment.requireContext();
                // The popup gets a fixed height from this calculation and anchors to the GST info
                // icon in the fragment's third section.
                TooltipPopup tooltip = new TooltipPopup(popupContext);
                tooltip.setContentView(gstDetailBinding.rootView);
                tooltip.setFixedHeight(popupHeight);
                ImageView ivGstInfo = fragment.binding.sectionThreeLayout.ivGstInfo;
                tooltip.show(ivGstInfo);
                break;
            }
        }
    }
}
