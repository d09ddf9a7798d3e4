/*
 * Dispatches clicks on the vendor entry screen by a type tag fixed at construction. The branches
 * open a date picker, category selection, the note sheet, a charges menu, additional charges or a
 * GST breakdown tooltip, and any other value opens item selection. Each branch reads from the
 * fragment's view model form and shows its dialog through the fragment's child fragment manager or
 * launchers. Results come back through listeners or launchers that hold the fragment.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

import admin.injection.ListEntry;
import app.analytics4.AnalyticsTracker;
import app.attachment.ui.NoteBottomSheet;
import app.binding.GstDetailBinding;
import app.binding.GstInfoBinding;
import app.binding.VendorEntryBinding;
import datepicker.DatePickerFragment;
import app.ui.tooltip.TooltipPopup;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ExpenseClickListener implements View.OnClickListener {
    public final int type;
    public final VendorEntryFragment fragment;

    /**
     * Both branches store the same fragment, so type only matters in onClick.
     */
    public ExpenseClickListener(VendorEntryFragment vendorEntryFragment, int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.fragment = vendorEntryFragment;
                break;
            default:
                this.fragment = vendorEntryFragment;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The picker opens on the form's date, or on now when the form has none; maxDate
                // takes a separate reading of the clock, and minDate is left null.
                Date selectedDate = fragment.getViewModel().expenseEntryForm.getDateAsDate();
                if (selectedDate == null) {
                    selectedDate = Calendar.getInstance().getTime();
                }
                Intrinsics.checkNotNullExpressionValue(selectedDate, "selectedDate ?: Calendar.getInstance().time");
                Date maxDate = Calendar.getInstance().getTime();
                // A new picker is made on each click, and its fields are set before show so they
                // are in place when it is created.
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.minDate = null;
                datePickerFragment.selectedDate = selectedDate;
                datePickerFragment.maxDate = maxDate;
                // DueDateSelectionListener, holding the fragment, is the picker's listener for the
                // chosen date.
                datePickerFragment.listener = new DueDateSelectionListener(fragment);
                // Shown with the child fragment manager, so the picker is tied to this fragment
                // rather than to the activity.
                datePickerFragment.show(fragment.getChildFragmentManager(), "SelectDateFragment");
                break;
            }
            case 1: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The picked category returns through the callback the fragment registered with
                // secondResultLauncher, not here.
                ActivityResultLauncher<Intent> launcher = fragment.secondResultLauncher;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // No launch options are passed.
                launcher.launch(new Intent(context, SelectExpenseCategoryActivity.class), null);
                break;
            }
            case 2: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // TextUtils.isEmpty treats both a null and an empty note as no note, so
                // KEY_IS_EDIT is false for either.
                boolean isEdit = !TextUtils.isEmpty(fragment.getViewModel().expenseEntryForm.getNote());
                String note = fragment.getViewModel().expenseEntryForm.getNote();
                NoteBottomSheet noteBottomSheet = new NoteBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_EDIT", isEdit);
                bundle.putString("KEY_NOTE", note);
                noteBottomSheet.setArguments(bundle);
                // DescriptionListener, holding the fragment, is the sheet's listener for its
                // outcome.
                noteBottomSheet.listener = new DescriptionListener(fragment);
                noteBottomSheet.show(fragment.getChildFragmentManager(), "NotesBottomSheet");
                break;
            }
            case 3: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The click is logged before the menu is built and shown.
                analyticsTracker.logEvent(context, "Clicked Subtotal Menu", null, "expense", false, false);
                Context menuContext = fragment.getContext();
                // The menu is anchored to the clicked view, and choices go to
                // PopupMenuItemListener.
                PopupMenu popupMenu = new PopupMenu(menuContext, view);
                popupMenu.getMenuInflater().inflate(R.menu.additional_charges_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(fragment));
                popupMenu.show();
                break;
            }
            case 4: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showAdditionalCharges();
                break;
            }
            case 5: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The entry event records whether the form is in same-state or different-state
                // mode at click time.
                analyticsTracker.logEntryEvent(context, "Clicked GST Total Info", null, "expense",
                        fragment.getViewModel().expenseEntryForm.isSameState() ? "same_state" : "different_state", null);
                GstInfoBinding gstInfoBinding = GstInfoBinding.inflate(fragment.getLayoutInflater(), null, false);
                // The charges adapter is attached and then cleared, so only the breakdown built
                // below is listed.
                gstInfoBinding.recyclerView.setHasFixedSize(true);
                gstInfoBinding.recyclerView.setAdapter(fragment.getChargesAdapter());
                fragment.getChargesAdapter().clear();
                // Keys are tax rates, used as the format argument of each label, and values are
                // amounts. Same state lists two rows per rate with the same value and counts it
                // twice; otherwise one IGST row counts it once. Example: 5.0 to 100.0 and 12.0 to
                // 30.0 give four rows and a total of 260 in same state, or two rows and 130
                // otherwise.
                Map<Double, Double> taxBreakdown = fragment.getViewModel().getTaxBreakdown();
                double total = 0.0d;
                for (Map.Entry<Double, Double> entry : taxBreakdown.entrySet()) {
                    double amount;
                    if (fragment.getViewModel().expenseEntryForm.isSameState()) {
                        // Same state: the rate is split into CGST and SGST rows
                        GroupAdapter<GroupieViewHolder> chargesAdapter = fragment.getChargesAdapter();
                        String cgstLabel = fragment.getString(R.string.label_CGST, entry.getKey());
                        Intrinsics.checkNotNullExpressionValue(cgstLabel, "getString(R.string.label_CGST, it.key)");
                        Double cgstValue = entry.getValue();
                        chargesAdapter.add(new ListEntry(cgstLabel, cgstValue));
                        GroupAdapter<GroupieViewHolder> chargesAdapter2 = fragment.getChargesAdapter();
                        String sgstLabel = fragment.getString(R.string.label_SGST, entry.getKey());
                        Intrinsics.checkNotNullExpressionValue(sgstLabel, "getString(R.string.label_SGST, it.key)");
                        Double sgstValue = entry.getValue();
                        chargesAdapter2.add(new ListEntry(sgstLabel, sgstValue));
                        Double value = entry.getValue();
                        // A null amount is still shown as a row but adds nothing to the total.
                        if (value != null) {
                            amount = value * 2;
                        } else {
                            amount = 0.0d;
                        }
                    } else {
                        GroupAdapter<GroupieViewHolder> chargesAdapter = fragment.getChargesAdapter();
                        String igstLabel = fragment.getString(R.string.label_IGST, entry.getKey());
                        Intrinsics.checkNotNullExpressionValue(igstLabel, "getString(R.string.label_IGST, it.key)");
                        Double igstValue = entry.getValue();
                        chargesAdapter.add(new ListEntry(igstLabel, igstValue));
                        Double value = entry.getValue();
                        if (value != null) {
                            amount = value;
                        } else {
                            amount = 0.0d;
                        }
                    }
                    total += amount;
                }
                // With no rates there are no rows, so the divider is hidden and the total shows 0.
                if (taxBreakdown.isEmpty()) {
                    View divider = gstInfoBinding.divider;
                    if (divider != null) {
                        AppUtils.hideView(divider);
                    }
                }
                TextView tvTotal = gstInfoBinding.totalValue;
                if (tvTotal != null) {
                    tvTotal.setText(AppUtils.formatPaiseAsCurrency(fragment.getContext(), Double.valueOf(total), false));
                }
                RecyclerView recyclerView = gstInfoBinding.recyclerView;
                Unit unit;
                RecyclerView.Adapter<?> adapter;
                // The charges adapter was attached above, so this normally notifies it; only a
                // list without an adapter falls back to the items adapter.
                if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null) {
                    adapter.notifyItemInserted(0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    RecyclerView recyclerView2 = gstInfoBinding.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(fragment.getItemsAdapter());
                    }
                }
                // Measure one tax row to size the popup for all rows
                GstDetailBinding bind = GstDetailBinding.bind(fragment.getLayoutInflater().inflate(R.layout.item_gst_info, null, false));
                // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height.
                bind.root.measure(0, 0);
                int measuredHeight = bind.root.getMeasuredHeight();
                // Each row is its measured height plus the keyline_dimen_16 offset, and same state
                // needs two rows per rate. Example: a row measuring 40 px with a 16 px offset
                // gives 56, two rates in same state give 2 × 56 × 2 = 224, and the
                // keyline_dimen_104 offset is then added on top.
                int rowHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16) + measuredHeight;
                int rowsHeight = fragment.getViewModel().expenseEntryForm.isSameState()
                        ? fragment.getViewModel().getTaxBreakdown().size() * rowHeight * 2
                        : fragment.getViewModel().getTaxBreakdown().size() * rowHeight;
                int popupHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_104) + rowsHeight;
                Context popupContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(popupContext, "requireContext()");
                // The popup shows the inflated GstInfoBinding root and is anchored to the GST info
                // icon of the bill summary.
                TooltipPopup tooltipPopup = new TooltipPopup(popupContext);
                tooltipPopup.setContentView(gstInfoBinding.rootView);
                tooltipPopup.setFixedHeight(popupHeight);
                VendorEntryBinding vendorEntryBinding = fragment.binding;
                // Throws UninitializedPropertyAccessException if the fragment's binding was never
                // set, before the tooltip is shown.
                if (vendorEntryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivGstInfo = vendorEntryBinding.billSummary.ivGstInfo;
                Intrinsics.checkNotNullExpressionValue(ivGstInfo, "binding.billSummary.ivGstInfo");
                tooltipPopup.show(ivGstInfo);
                break;
            }
            // Type 6 and any other unlisted value open item selection.
            default: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openSelectExpenseItems();
                break;
            }
        }
    }
}
