/*
 * Supplies sale-item rows for an autocomplete dropdown. The Filter narrows allItems to the typed
 * text, and publishResults copies the resulting rows into items for getCount, getItem and getView.
 * getView tells the rows apart by which field is set. A row with saleExpenseItem shows its name
 * and a tax-inclusive price, a row with itemName offers adding the typed text, and any other row
 * is a header. Android runs performFiltering on a worker thread and publishResults on the UI
 * thread.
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

import retail.sales.model.SaleItemsAutocompleteItem;

import app.util.AppUtils;

import com.pelvonor.quatedex.R;



import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

import admin.injection.ViewClickListener;

import app.sales.SaleExpenseItem;
import app.sales.EntryRequestItem;
import androidx.core.widget.TextViewCompat;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ItemSuggestionAdapter extends BaseAdapter implements Filterable {

    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    public final Filter filter;
    /**
     * Full candidate list searched on each filter pass. While it is empty, a non-blank constraint
     * yields just the typed-text row.
     */
    public List<SaleItemsAutocompleteItem> allItems;

    public interface ItemSelectListener {
        void onSelect(EntryRequestItem item);
    }

    public ItemSelectListener listener;

    /**
     * Rows currently displayed. They are replaced only when a filter pass returns at least one
     * row.
     */
    public ArrayList<SaleItemsAutocompleteItem> items;

    public ItemSuggestionAdapter(final Context context) {
        this.context = context;
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        filter = new Filter() {
            @Override
            public FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();

                final List<SaleItemsAutocompleteItem> matchedAutoCompleteItem = new ArrayList<>();

                // An item whose name equals the typed text already exists: offer no suggestions
                SaleItemsAutocompleteItem item = null;
                // The exact match compares the whole name, case-sensitively. A null constraint
                // skips this block and the next one, giving zero rows, which publishResults
                // ignores.
                if (constraint != null) {
                    String constraintString = constraint.toString();
                    for (final SaleItemsAutocompleteItem candidate : allItems) {
                        final SaleExpenseItem candidateItem = candidate.saleExpenseItem;
                        if (Intrinsics.areEqual(candidateItem == null ? null : candidateItem.getName(), constraintString)) {
                            item = candidate;
                            break;
                        }
                    }
                }

                // An exact match leaves the list empty, so publishResults keeps the earlier rows.
                if (constraint != null && item == null) {
                    // Unlike the customer adapter, a blank constraint adds no typed-text row. An
                    // empty constraint therefore yields the header followed by every named item.
                    if (!StringsKt.isBlank(constraint)) {
                        matchedAutoCompleteItem.add(new SaleItemsAutocompleteItem(null,null, constraint.toString()));
                    }

                    boolean headerShown = false;
                    // Items without a name never match. For example, with names "Blue Pen" and
                    // "Notebook", typing "PEN" lowers to "pen" and gives three rows: the
                    // typed-text row, the header, and "Blue Pen". headerShown keeps the header to
                    // one row, placed just before the first match.
                    for (final SaleItemsAutocompleteItem saleItemsAutocompleteItem : allItems) {
                        boolean shouldShow = false;

                        if (saleItemsAutocompleteItem.saleExpenseItem != null && saleItemsAutocompleteItem.saleExpenseItem.getName() != null) {
                            shouldShow = StringsKt.contains(saleItemsAutocompleteItem.saleExpenseItem.getName().toLowerCase(Locale.ROOT), constraint.toString().toLowerCase(Locale.ROOT), false);
                        }
                        if (shouldShow) {
                            if (!headerShown) {
                                matchedAutoCompleteItem.add(new SaleItemsAutocompleteItem(null, context.getString(R.string.label_added_items), null));
                                headerShown = true;
                            }
                            matchedAutoCompleteItem.add(saleItemsAutocompleteItem);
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
                                final SaleItemsAutocompleteItem c = (SaleItemsAutocompleteItem) o;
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
        // The id is the position, so the same id can refer to a different item after another
        // filter pass.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The view is inflated only when no recycled one is given. Each branch below sets both the
        // title and valueText, so no text is left over from the view's previous row.
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent == null ? null : parent.getContext());
            convertView = inflater.inflate(R.layout.item_sales_view, parent, false);
        }
        final TextView title = convertView.findViewById(com.facebook.R.id.title);
        final TextView valueText = convertView.findViewById(R.id.value);


        final SaleItemsAutocompleteItem item = CollectionsKt.getOrNull(items, position);
        // This branch needs both saleExpenseItem and its name to be non-null. A row with an
        // unnamed saleExpenseItem falls through to the itemName check.
        if ((item == null || item.saleExpenseItem == null ? null : item.saleExpenseItem.getName()) != null) {
            title.setText(item.saleExpenseItem.getName());
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_H4_Bold);

            Integer price = item.saleExpenseItem.getUnitPrice();
            // A null or non-positive unit price shows label_not_available. Otherwise tax is added:
            // a unit price of 10000 with a tax of 18 gives 10000 + 0.18 * 10000, about 11800,
            // which is passed as a double to formatPaiseAsCurrency.
            if ((price == null ? 0 : price) > DEFAULT_VALUE) {
                valueText.setText(AppUtils.formatPaiseAsCurrency(context, price + (item.saleExpenseItem.getTaxPercentage() * 0.01 * price), false));
            } else {
                valueText.setText(context.getString(R.string.label_not_available));
            }
        } else if ((item == null ? null : item.itemName) != null) {
            // The add-new label is shown as it is, while any other typed text is formatted into
            // add_as_new_item. The value column is cleared for this row.
            title.setText(Intrinsics.areEqual(item.itemName, context.getString(R.string.label_add_new_item)) ? context.getString(R.string.label_add_new_item) : context.getString(R.string.add_as_new_item, item.itemName));
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_H4_Bold_Blue);
            valueText.setText("");
        } else {
            title.setText(item == null ? null : item.infoString);
            TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AppTheme_Caption_Regular);
            valueText.setText(context.getString(R.string.rupees_per_unit));
        }
        // The click listener is rebound on each call so that a recycled view refers to this row's
        // item, which may be null.
        convertView.setOnClickListener(new ViewClickListener(item,this));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
