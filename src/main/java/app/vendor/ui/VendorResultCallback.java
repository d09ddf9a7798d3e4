/*
 * Serves three screens from one class; the constructor picks the screen and stores it in kind and
 * target. As an activity-result callback, it reloads the search fragment's vendors after a
 * successful result. As a LiveData observer, kind 1 drives the vendor detail screen through a
 * delete request. The default branch fills one month's section of the vendor expense list from
 * paged ExpenseEntriesResponse updates. Loading, Success and Error each change the UI; any other
 * value is ignored.
 */
package app.vendor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.home.HomeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import admin.injection.ListEntry;
import admin.viewmodel.coroutines.NetworkMappingKt;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.CustomerVendorSettingsBinding;
import app.error.ErrorMessages;
import app.party.OpenExpenseEntryAction;
import app.party.VendorExpenseFragment;
import app.sales.ExpenseEntriesResponse;
import app.sales.ExpenseEntry;
import app.sales.ExpenseEntryOverview2;
import app.util.AppUtils;
import androidx.core.content.ContextCompat;
import com.xwray.groupie.Group;
import com.xwray.groupie.ExpandableGroup;
import kotlin.collections.CollectionsKt;

public final class VendorResultCallback implements ActivityResultCallback, Observer {
    /**
     * Set by the constructor: 0 with a SearchVendorFragment, 1 with a VendorDetailFragment, 2 with
     * a VendorExpenseFragment.
     */
    public final int kind;

    /**
     * The fragment the constructor received; each handler casts it to the type that handler
     * expects.
     */
    public final Object target;

    public VendorResultCallback(SearchVendorFragment searchVendorFragment) {
        this.kind = 0;
        this.target = searchVendorFragment;
    }

    public VendorResultCallback(VendorDetailFragment vendorDetailFragment) {
        this.kind = 1;
        this.target = vendorDetailFragment;
    }

    public VendorResultCallback(VendorExpenseFragment vendorExpenseFragment) {
        this.kind = 2;
        this.target = vendorExpenseFragment;
    }

    /**
     * Reloads the vendor list only when the launched activity returned RESULT_OK (-1). A cancel or
     * any other code leaves the list as it is.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        SearchVendorFragment searchVendorFragment = (SearchVendorFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = SearchVendorFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(searchVendorFragment, "this$0");
        if (activityResult.getResultCode() == -1) {
            searchVendorFragment.getViewModel().loadVendors();
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                VendorDetailFragment vendorDetailFragment = (VendorDetailFragment) this.target;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                VendorDetailFragment.Companion companion = VendorDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(vendorDetailFragment, "this$0");
                // While the delete request runs, the progress bar replaces the data container.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    CustomerVendorSettingsBinding vendorSettingsBinding = vendorDetailFragment.binding;
                    if (vendorSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.showView(vendorSettingsBinding.progressBar);
                    CustomerVendorSettingsBinding vendorSettingsBinding2 = vendorDetailFragment.binding;
                    if (vendorSettingsBinding2 != null) {
                        AppUtils.hideView(vendorSettingsBinding2.clDataContainer);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    CustomerVendorSettingsBinding vendorSettingsBinding3 = vendorDetailFragment.binding;
                    if (vendorSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.hideView(vendorSettingsBinding3.progressBar);
                    // Duration 0 is Toast.LENGTH_SHORT, as in the other toasts here.
                    Toast.makeText(vendorDetailFragment.getContext(), "Vendor deleted successfully", 0).show();
                    Context homeContext = vendorDetailFragment.getContext();
                    // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a fresh task and
                    // discards the detail screen and everything under it. Back therefore cannot
                    // return to the deleted vendor.
                    Intent intent = new Intent(homeContext, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    vendorDetailFragment.startActivity(intent);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    CustomerVendorSettingsBinding vendorSettingsBinding4 = vendorDetailFragment.binding;
                    if (vendorSettingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.hideView(vendorSettingsBinding4.progressBar);
                    CustomerVendorSettingsBinding vendorSettingsBinding5 = vendorDetailFragment.binding;
                    if (vendorSettingsBinding5 != null) {
                        AppUtils.showView(vendorSettingsBinding5.clDataContainer);
                        Context context = vendorDetailFragment.getContext();
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = vendorDetailFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).getThrowable(), null, 4), 0).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                VendorExpenseFragment vendorExpenseFragment = (VendorExpenseFragment) this.target;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                VendorExpenseFragment.Companion companion2 = VendorExpenseFragment.Companion;
                Intrinsics.checkNotNullParameter(vendorExpenseFragment, "this$0");
                // Loading may carry the requested month. That month's section, keyed as
                // "MMM yyyy", shows a loader; with no date, null is passed to showMonthLoader.
                if (responseWrapper2 instanceof ResponseWrapper.Loading) {
                    ExpenseEntriesResponse expenseEntriesResponse = (ExpenseEntriesResponse) responseWrapper2.getData();
                    Date loadingDate = expenseEntriesResponse != null ? expenseEntriesResponse.getDate() : null;
                    vendorExpenseFragment.showMonthLoader(loadingDate != null ? AppUtils.formatDateWithPattern(loadingDate, "MMM yyyy") : null);
                    return;
                } else if (responseWrapper2 instanceof ResponseWrapper.Success) {
                    Intrinsics.checkNotNullExpressionValue(responseWrapper2, "it");
                    ResponseWrapper.Success success = (ResponseWrapper.Success) responseWrapper2;
                    ExpenseEntriesResponse expenseEntriesResponse2 = (ExpenseEntriesResponse) success.getData();
                    Date date = expenseEntriesResponse2 != null ? expenseEntriesResponse2.getDate() : null;
                    List<ExpenseEntry> entries;
                    // The month key comes from the response date, as for Loading and Error. Only
                    // when that is missing is the first entry's parsed date used.
                    if (date == null && expenseEntriesResponse2 != null && (entries = expenseEntriesResponse2.getEntries()) != null) {
                        ExpenseEntry firstOrNull = CollectionsKt.firstOrNull(entries);
                        if (firstOrNull != null) {
                            date = firstOrNull.getParsedDate();
                        }
                    }
                    String formatDateWithPattern = date == null ? null : AppUtils.formatDateWithPattern(date, "MMM yyyy");
                    // monthHeaderPositions maps a month key to the adapter position of that
                    // month's header. A key with no entry, or a position of -1, means there is no
                    // header, and the page is dropped.
                    Integer num = vendorExpenseFragment.monthHeaderPositions.get(formatDateWithPattern);
                    if (num != null && num.intValue() != -1) {
                        // The position is resolved to a group. If that group is not an
                        // ExpandableGroup, listSection is null and nothing is updated.
                        Group item = vendorExpenseFragment.getAdapter().getGroupAtAdapterPosition(num);
                        ExpandableGroup listSection = item instanceof ExpandableGroup ? (ExpandableGroup) item : null;
                        // For a page of three entries, the list becomes entry, entry, entry,
                        // spacer. Each entry gets a TransactionEntryAdapter whose tap action opens
                        // it, and one spacer follows.
                        ArrayList arrayList = new ArrayList();
                        ExpenseEntriesResponse expenseEntriesResponse3 = (ExpenseEntriesResponse) success.getData();
                        if (expenseEntriesResponse3 != null) {
                            List<ExpenseEntry> entries2 = expenseEntriesResponse3.getEntries();
                            if (entries2 != null) {
                                int index = 0;
                                for (Object obj2 : entries2) {
                                    int nextIndex = index + 1;
                                    // Stops the int counter from wrapping negative on a list
                                    // longer than Integer.MAX_VALUE.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    ExpenseEntry expenseEntry = (ExpenseEntry) obj2;
                                    // Each network entry is mapped to the local overview model
                                    // before it becomes a row.
                                    ExpenseEntryOverview2 localGroup = NetworkMappingKt.toLocalGroup(expenseEntry);
                                    arrayList.add(new TransactionEntryAdapter(localGroup, false, new OpenExpenseEntryAction(expenseEntry, vendorExpenseFragment)));
                                    // A spacer follows the last entry of the month
                                    if (index == CollectionsKt.getLastIndex(((ExpenseEntriesResponse) success.getData()).getEntries())) {
                                        Context context2 = vendorExpenseFragment.getContext();
                                        Resources resources = context2 != null ? context2.getResources() : null;
                                        // The spacer height is the keyline_dimen_16 dimension in
                                        // pixels, or null when the fragment has no context; its
                                        // colour is white.
                                        arrayList.add(new ListEntry(resources != null ? Integer.valueOf(resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16)) : null, Integer.valueOf(ContextCompat.getColor(vendorExpenseFragment.requireContext(), R.color.white))));
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                        // The new items replace the section only when the item at the header
                        // position is an ExpandableGroup.
                        if (listSection != null) {
                            listSection.update(arrayList);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                    // A failed page finds its month from the response date, as Loading does. With
                    // no date the key is null.
                    ExpenseEntriesResponse expenseEntriesResponse4 = (ExpenseEntriesResponse) responseWrapper2.getData();
                    Date errorDate = expenseEntriesResponse4 != null ? expenseEntriesResponse4.getDate() : null;
                    String formatDateWithPattern2 = errorDate == null ? null : AppUtils.formatDateWithPattern(errorDate, "MMM yyyy");
                    Integer num2 = vendorExpenseFragment.monthHeaderPositions.get(formatDateWithPattern2);
                    if (num2 != null && num2.intValue() != -1) {
                        Group item2 = vendorExpenseFragment.getAdapter().getGroupAtAdapterPosition(num2);
                        ExpandableGroup listSection2 = item2 instanceof ExpandableGroup ? (ExpandableGroup) item2 : null;
                        ArrayList arrayList2 = new ArrayList();
                        // update receives an empty list, so that month's section is given no
                        // entries.
                        if (listSection2 != null) {
                            listSection2.update(arrayList2);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
