/*
 * Supplies customer rows for an autocomplete dropdown. The Filter narrows allItems to the typed
 * text, and publishResults copies the resulting rows into items. getCount, getItem and getView
 * then read items. There are three kinds of row, and getView tells them apart by which field is
 * set: an add-new row carrying the typed text or a label, a section header carrying infoString,
 * and an existing customer. Android runs performFiltering on a worker thread and publishResults on
 * the UI thread.
 */
package app.suggest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import retail.sales.model.CustomerAutocompleteItem;

import com.pelvonor.quatedex.R;



import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

import admin.injection.ViewClickListener;

import app.sales.CustomerVendor;
import androidx.core.widget.TextViewCompat;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CustomerSuggestionAdapter extends BaseAdapter implements Filterable {

    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    public final Filter filter;
    /**
     * Full candidate list searched on each filter pass. It starts empty, so until it is filled,
     * each pass with a non-null constraint yields only the add-new row.
     */
    public List<CustomerAutocompleteItem> allItems;

    public interface CustomerSelectListener {
        void onSelect(CustomerAutocompleteItem customer);
    }

    public CustomerSelectListener listener;

    /**
     * Rows currently displayed. They are replaced only when a filter pass returns at least one
     * row.
     */
    public List<CustomerAutocompleteItem> items;

    public CustomerSuggestionAdapter(final Context context) {
        this.context = context;
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        filter = new Filter() {
            @Override
            public FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();

                final List<CustomerAutocompleteItem> matchedAutoCompleteItem = new ArrayList<>();

                // A customer whose name equals the typed text already exists: offer no suggestions
                CustomerAutocompleteItem exactMatch = null;
                // The exact match compares the whole name, case-sensitively: typing "tea" does not
                // stop on a customer named "Tea". A null constraint skips this block and the next
                // one, giving zero rows.
                if (constraint != null) {
                    final String constraintString = constraint.toString();
                    for (final CustomerAutocompleteItem candidate : allItems) {
                        final CustomerVendor candidateCustomer = candidate.customer;
                        if (Intrinsics.areEqual(candidateCustomer == null ? null : candidateCustomer.getName(), constraintString)) {
                            exactMatch = candidate;
                            break;
                        }
                    }
                }

                // When an exact match exists, the list stays empty and count is 0. publishResults
                // then leaves the earlier rows in items.
                if (constraint != null && exactMatch == null) {
                    // The first row is either the generic add-new label or the typed text itself,
                    // chosen by StringsKt.isBlank.
                    if (StringsKt.isBlank(constraint)) {

                        matchedAutoCompleteItem.add(new CustomerAutocompleteItem(null, context.getString(R.string.label_add_new_customer),null));
                    } else {

                        matchedAutoCompleteItem.add(new CustomerAutocompleteItem(null, constraint.toString(),null));
                    }

                    boolean headerShown = false;
                    // Matching is a substring test after lowering both sides with Locale.ROOT, so
                    // case is ignored. Customers without a name never match. For example, with
                    // names "Green Tea" and "Black Coffee", typing "tea" gives three rows: the
                    // typed-text row, the header, and "Green Tea". An empty constraint matches
                    // every named customer.
                    for (final CustomerAutocompleteItem customer : allItems) {
                        boolean shouldShow = false;

                        if (customer.customer != null && customer.customer.getName() != null) {
                            shouldShow = StringsKt.contains(customer.customer.getName().toLowerCase(Locale.ROOT), constraint.toString().toLowerCase(Locale.ROOT), false);
                        }
                        if (shouldShow) {
                            // headerShown limits the header to one row, placed just before the
                            // first match. With no matches, no header is added.
                            if (!headerShown) {
                                matchedAutoCompleteItem.add(new CustomerAutocompleteItem(null, null, context.getString(R.string.label_added_customers)));
                                headerShown = true;
                            }
                            matchedAutoCompleteItem.add(customer);
                        }
                    }
                }
                filterResults.values = matchedAutoCompleteItem;
                filterResults.count = matchedAutoCompleteItem.size();
                return filterResults;
            }

            @Override
            public void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                final Object obj = filterResults.values;
                final List<?> list = obj instanceof ArrayList ? (ArrayList<?>) obj : null;
                // A pass with zero rows is ignored, so the dropdown keeps its previous rows. If a
                // cast fails, copying stops and the rows added so far stay in items.
                if (filterResults.count > 0) {
                    items.clear();
                    if (list != null) {
                        try {
                            for (final Object o : list) {
                                final CustomerAutocompleteItem c = (CustomerAutocompleteItem) o;
                                items.add(c);
                            }
                        } catch (final Exception ignored) {
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        // getOrNull returns null for a position outside items instead of throwing.
        return CollectionsKt.getOrNull(items, position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so the same id can refer to a different customer after another
        // filter pass.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The view is inflated only when no recycled one is given. A recycled convertView keeps
        // its old text and style until the branches below overwrite them.
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent == null ? null : parent.getContext());
            convertView = inflater.inflate(R.layout.item_title_card, parent, false);
        }
        final TextView title = convertView.findViewById(com.facebook.R.id.title);

        final CustomerAutocompleteItem item = CollectionsKt.getOrNull(items, position);
        // Branch order matters: a row with customerName is treated as an add-new row even if
        // customer is also set. The add-new label is shown as it is, while any other typed text is
        // formatted into add_as_new_customer.
        if ((item == null ? null : item.customerName) != null) {
            if(item.customerName.equals(context.getString(R.string.label_add_new_customer))){
                title.setText(context.getString(R.string.label_add_new_customer));
            } else {

                title.setText(context.getString(R.string.add_as_new_customer, item.customerName));
            }
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_H4_Bold_Blue);
        } else if ((item == null ? null : item.customer) != null) {
            title.setText(item.customer.getName());
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_H4_Bold);
        }
        else {
            title.setText(item == null ? null : item.infoString);
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_Caption_Regular);
        }
        // Rebound on every call so a recycled view refers to this row's item; item may be null, as
        // the checks above allow. Set on the row itself: once the row is attached, its root view is
        // the popup's.
        convertView.setOnClickListener(new ViewClickListener(item,this));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
