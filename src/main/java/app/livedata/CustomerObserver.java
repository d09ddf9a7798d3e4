/*
 * Renders each state of a customer profile response into the profile fragment's progress bar,
 * empty text, buttons and Groupie list. On success it rebuilds the adapter from scratch: the
 * profile row and a blank row, then, when months exist, a spacer followed by a blank row, an
 * expandable month group, another blank row and a spacer for each month. entryRows turns one
 * month's sale entries into rows and is public static, needing only the fragment. The adapter is
 * set on the RecyclerView on the first success.
 */
package app.livedata;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.xwray.groupie.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import admin.injection.ListEntry;
import admin.viewmodel.coroutines.NetworkMappingKt;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.CustomerVendorProfileBinding;
import app.customerprofile.CustomerProfileFragment;
import app.customerprofile.EntryMonthHandler;
import app.customerprofile.SaleEditAction;
import app.pending.CustomerProfile;
import app.sales.SaleEntriesResponse;
import app.sales.SaleEntry;
import app.sales.SalesOverview;
import app.util.AppUtils;
import sales.SaleExpenseEntryItem;

/**
 * Shows a customer's profile: the summary row, then one expandable group per month, of which only
 * the first starts expanded with the sales it came with. The other months load their sales when
 * they are expanded (EntryMonthHandler).
 */
public final class CustomerObserver implements Observer<ResponseWrapper<CustomerProfile>> {
    /**
     * Source of the binding, adapter and customerName that every state writes into.
     */
    public final CustomerProfileFragment fragment;

    public CustomerObserver(CustomerProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseWrapper<CustomerProfile> response) {
        CustomerVendorProfileBinding binding = fragment.binding;
        // Loading hides every content view, the buttons included, until a result arrives.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(binding.progressBar);
            AppUtils.hideView(binding.noEntriesText);
            AppUtils.hideView(binding.buttonContainer.rootView);
            AppUtils.hideView(binding.recyclerView);
        } else if (response instanceof ResponseWrapper.Success) {
            AppUtils.hideView(binding.progressBar);
            AppUtils.showView(binding.recyclerView);
            AppUtils.showView(binding.buttonContainer.rootView);
            CustomerProfile profile = response.getData();
            // The name is kept for the add-sale and collect-payment screens.
            fragment.customerName = profile == null ? null : profile.getName();
            // Clearing first makes each success a full rebuild, so a repeated response doesn't
            // append a second copy of the rows.
            fragment.getAdapter().clear();
            fragment.getAdapter().add(new OverviewRowItem(profile));
            fragment.getAdapter().add(new OverviewRowItem(Integer.valueOf(0)));
            List<SalesOverview> overviews = profile == null ? null : profile.getOverview();
            // An empty or missing month list shows the empty text and hides the add-payment
            // button, while the profile row stays.
            if (overviews != null && !overviews.isEmpty()) {
                AppUtils.hideView(binding.noEntriesText);
                AppUtils.showView(binding.buttonContainer.addPaymentButton);
                fragment.getAdapter().add(new ListEntry(spacing(R.dimen.keyline_dimen_24), null, 2));
                // Example: three months give 2 profile rows, 1 top spacer and 4 items per month,
                // so the adapter holds 2 + 1 + 12 = 15 top-level groups.
                for (int index = 0; index < overviews.size(); index++) {
                    SalesOverview overview = overviews.get(index);
                    // Month headers read "MMM yyyy"; expanding one loads its sales.
                    SaleExpenseEntryItem header = new SaleExpenseEntryItem(overview, "MMM yyyy", index == 0, new EntryMonthHandler(overview, fragment));
                    ExpandableGroup group = new ExpandableGroup(header);
                    // Only the first month gets its rows now, from the sales that came with the
                    // profile; the other groups start empty.
                    if (index == 0) {
                        group.addAll(entryRows(fragment, overview.getSaleEntriesResponse()));
                    }
                    fragment.getAdapter().add(new OverviewRowItem(Integer.valueOf(0)));
                    fragment.getAdapter().add(group);
                    fragment.getAdapter().add(new OverviewRowItem(Integer.valueOf(0)));
                    fragment.getAdapter().add(new ListEntry(spacing(R.dimen.keyline_dimen_16), null, 2));
                }
            } else {
                AppUtils.showView(binding.noEntriesText);
                AppUtils.hideView(binding.buttonContainer.addPaymentButton);
            }
            // On the first success the adapter is attached; on later ones only an insert at
            // position 0 is signalled to the already attached adapter.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setAdapter(fragment.getAdapter());
            } else {
                binding.recyclerView.getAdapter().notifyItemInserted(0);
            }
        } else if (response instanceof ResponseWrapper.Error) {
            // The list stays with the empty summary row in place of the header and months.
            AppUtils.hideView(binding.progressBar);
            AppUtils.showView(binding.noEntriesText);
            AppUtils.showView(binding.buttonContainer.rootView);
            AppUtils.hideView(binding.buttonContainer.addPaymentButton);
            AppUtils.showView(binding.recyclerView);
            // Clearing drops any months from an earlier success before the empty summary row is
            // added.
            fragment.getAdapter().clear();
            // The cast selects OverviewRowItem's CustomerProfile constructor over the Integer one.
            fragment.getAdapter().add(new OverviewRowItem((CustomerProfile) null));
        }
    }

    /**
     * One row per sale or payment of a month, each opening its entry, and a white spacer closing
     * the group after the last one.
     */
    public static List<com.xwray.groupie.Group> entryRows(CustomerProfileFragment fragment, SaleEntriesResponse response) {
        ArrayList<com.xwray.groupie.Group> rows = new ArrayList<>();
        // A null response or a null entry list gives an empty list with no closing spacer.
        List<SaleEntry> entries = response == null ? null : response.getEntries();
        if (entries != null) {
            for (SaleEntry entry : entries) {
                // Each entry is mapped to a local entry for display, while its edit action keeps
                // the original SaleEntry.
                rows.add(new TransactionEntryAdapter(NetworkMappingKt.toLocalEntry(entry), false, new SaleEditAction(entry, fragment)));
            }
            // A month with zero sales adds no rows at all, not even the spacer.
            if (!entries.isEmpty()) {
                Context context = fragment.getContext();
                Resources resources = context == null ? null : context.getResources();
                // The space may come out null, but the colour lookup below uses requireContext,
                // which throws if the fragment is detached.
                Integer space = resources == null ? null : resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                rows.add(new ListEntry(space, ContextCompat.getColor(fragment.requireContext(), R.color.white)));
            }
        }
        return rows;
    }

    // Without a context (the fragment is detached) the space is passed as null.
    private Integer spacing(int dimen) {
        Context context = fragment.getContext();
        return context == null ? null : context.getResources().getDimensionPixelOffset(dimen);
    }
}
