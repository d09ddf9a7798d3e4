/*
 * Binds an already inflated card into typed fields; it never inflates anything itself. The card
 * has rows for customer or vendor, entry date, due date and salesperson or category. bind() looks
 * up twenty-two views below the given root in a fixed nested order. It then either passes all of
 * them to the constructor or throws a NullPointerException that names the first missing id. The
 * constructor keeps the five groups, one icon, three labels and four values. It also exposes three
 * label and value pairs under second names that point to the same TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

/**
 * This class has only bind() and no inflate(), so the card must already exist in a view hierarchy
 * before a binding can be made from it.
 */
public final class EntryInfoCardBinding implements ViewBinding {
    /**
     * The card this binding was built from; getRoot() returns this same instance.
     */
    @NonNull
    public final CardView rootView;
    /**
     * Each of these five fields is a ConstraintLayout Group. Setting a group's visibility applies
     * it to every view the group references, which is how a whole row can be shown or hidden with
     * one call.
     */
    @NonNull
    public final Group customerVendorGroup;
    @NonNull
    public final Group dueDateGroup;
    @NonNull
    public final Group entryDateGroup;
    @NonNull
    public final Group entryDateSalesGroup;
    @NonNull
    public final Group salespersonCategoryGroup;
    /**
     * This is the only one of the four icons that is kept. The due-date, salesperson/category and
     * entry-date icons are required by bind() but dropped by the constructor.
     */
    @NonNull
    public final ImageView selectCustomerVendorIcon;
    /**
     * The entry-date row keeps no label field, because entryDateLabel is found by bind() but not
     * stored. Only its value TextView is exposed.
     */
    @NonNull
    public final TextView customerVendorLabel;
    @NonNull
    public final TextView dueDateLabel;
    @NonNull
    public final TextView salespersonCategoryLabel;
    @NonNull
    public final TextView customerVendorValue;
    @NonNull
    public final TextView dueDateValue;
    @NonNull
    public final TextView entryDateValue;
    @NonNull
    public final TextView salespersonCategoryValue;
    /**
     * The same rows as the non-vendor expense form reads them: expense name in the vendor row,
     * category in the salesperson/category row, bill amount in the due-date row.
     */
    @NonNull
    public final TextView expenseNameLabel, expenseNameValue, categoryLabel, categoryValue, billAmountLabel, billAmountValue;

    /**
     * Stores only some of its arguments. The five dividers, three of the icons and entryDateLabel
     * are accepted and then dropped. Called directly, it performs no lookups and no checks.
     */
    public EntryInfoCardBinding(@NonNull CardView rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull Group customerVendorGroup,
            @NonNull Group dueDateGroup, @NonNull Group entryDateGroup,
            @NonNull Group entryDateSalesGroup, @NonNull Group salespersonCategoryGroup,
            @NonNull ImageView dueDateIcon, @NonNull ImageView salespersonCategoryIcon,
            @NonNull ImageView selectCustomerVendorIcon,
            @NonNull ImageView selectEntryDateIcon, @NonNull TextView entryDateLabel,
            @NonNull TextView customerVendorLabel, @NonNull TextView dueDateLabel,
            @NonNull TextView salespersonCategoryLabel, @NonNull TextView customerVendorValue,
            @NonNull TextView dueDateValue, @NonNull TextView entryDateValue,
            @NonNull TextView salespersonCategoryValue) {
        // Every field, the aliases included, is copied from a parameter and never from another
        // field. The order of these assignments therefore has no effect on the result.
        this.rootView = rootView;
        this.customerVendorGroup = customerVendorGroup;
        this.dueDateGroup = dueDateGroup;
        this.entryDateGroup = entryDateGroup;
        this.entryDateSalesGroup = entryDateSalesGroup;
        this.salespersonCategoryGroup = salespersonCategoryGroup;
        this.selectCustomerVendorIcon = selectCustomerVendorIcon;
        this.customerVendorLabel = customerVendorLabel;
        this.dueDateLabel = dueDateLabel;
        this.salespersonCategoryLabel = salespersonCategoryLabel;
        // Each alias receives the same parameter as one of the named fields. For example,
        // billAmountValue and dueDateValue both end up as the TextView found under
        // tv_value_due_date.
        this.expenseNameLabel = customerVendorLabel;
        this.expenseNameValue = customerVendorValue;
        this.categoryLabel = salespersonCategoryLabel;
        this.categoryValue = salespersonCategoryValue;
        this.billAmountLabel = dueDateLabel;
        this.billAmountValue = dueDateValue;
        this.customerVendorValue = customerVendorValue;
        this.dueDateValue = dueDateValue;
        this.entryDateValue = entryDateValue;
        this.salespersonCategoryValue = salespersonCategoryValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the card itself, since it is cast to CardView at the end, with all
     * twenty-two ids below it. It neither inflates nor attaches anything, so the view keeps its
     * place in the hierarchy.
     */
    @NonNull
    public static EntryInfoCardBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so that it names the failing view when the nest is left
        // early. For example, if all dividers and groups are present but iv_due_date is missing,
        // id equals R.id.iv_due_date when the throw runs.
        int id;
        id = R.id.divider_1;
        // findChildViewById searches only below rootView and returns null when the id is absent.
        // Each cast after it fixes the expected class, so a view of the wrong type throws
        // ClassCastException rather than being reported as missing.
        View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider_1);
        if (divider1 != null) {
            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider_2);
            if (divider2 != null) {
                id = R.id.divider_3;
                View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider_3);
                if (divider3 != null) {
                    // divider_bottom and divider_top are checked the same way as the numbered
                    // dividers. Removing any of the five makes bind() throw, even though no
                    // divider is exposed as a field.
                    id = R.id.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);
                    if (dividerBottom != null) {
                        id = R.id.divider_top;
                        View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
                        if (dividerTop != null) {
                            id = R.id.group_customer_vendor;
                            Group customerVendorGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_customer_vendor);
                            if (customerVendorGroup != null) {
                                id = R.id.group_due_date;
                                Group dueDateGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_due_date);
                                if (dueDateGroup != null) {
                                    id = R.id.group_entry_date;
                                    Group entryDateGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_entry_date);
                                    if (entryDateGroup != null) {
                                        id = R.id.group_entry_date_sales;
                                        Group entryDateSalesGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_entry_date_sales);
                                        if (entryDateSalesGroup != null) {
                                            id = R.id.group_salesperson_category;
                                            Group salespersonCategoryGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_salesperson_category);
                                            if (salespersonCategoryGroup != null) {
                                                // All four icons must be present in the order due
                                                // date, salesperson/category, customer/vendor, entry
                                                // date. The first one missing decides the id
                                                // reported.
                                                id = R.id.iv_due_date;
                                                ImageView dueDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_due_date);
                                                if (dueDateIcon != null) {
                                                    id = R.id.iv_label_salesperson_category;
                                                    ImageView salespersonCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_label_salesperson_category);
                                                    if (salespersonCategoryIcon != null) {
                                                        id = R.id.iv_select_customer_vendor;
                                                        ImageView selectCustomerVendorIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_customer_vendor);
                                                        if (selectCustomerVendorIcon != null) {
                                                            id = R.id.iv_select_entry_date;
                                                            ImageView selectEntryDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_entry_date);
                                                            if (selectEntryDateIcon != null) {
                                                                // The entry-date label uses the id tv_entry_date,
                                                                // without the tv_label_ prefix the other labels
                                                                // have. Renaming it in the layout to match the
                                                                // others would make this lookup fail.
                                                                id = R.id.tv_entry_date;
                                                                TextView entryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_entry_date);
                                                                if (entryDateLabel != null) {
                                                                    id = R.id.tv_label_customer_vendor;
                                                                    TextView customerVendorLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_customer_vendor);
                                                                    if (customerVendorLabel != null) {
                                                                        id = R.id.tv_label_due_date;
                                                                        TextView dueDateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_due_date);
                                                                        if (dueDateLabel != null) {
                                                                            id = R.id.tv_label_salesperson_category;
                                                                            TextView salespersonCategoryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_salesperson_category);
                                                                            if (salespersonCategoryLabel != null) {
                                                                                id = R.id.tv_value_customer_vendor;
                                                                                TextView customerVendorValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value_customer_vendor);
                                                                                if (customerVendorValue != null) {
                                                                                    id = R.id.tv_value_due_date;
                                                                                    TextView dueDateValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value_due_date);
                                                                                    if (dueDateValue != null) {
                                                                                        id = R.id.tv_value_entry_date;
                                                                                        TextView entryDateValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value_entry_date);
                                                                                        if (entryDateValue != null) {
                                                                                            id = R.id.tv_value_salesperson_category;
                                                                                            TextView salespersonCategoryValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value_salesperson_category);
                                                                                            if (salespersonCategoryValue != null) {
                                                                                                // Reached only after all twenty-two lookups
                                                                                                // succeeded. Only here is rootView cast to CardView,
                                                                                                // so passing any other view type fails at this
                                                                                                // point, after every child check.
                                                                                                return new EntryInfoCardBinding((CardView) rootView, divider1, divider2, divider3, dividerBottom, dividerTop, customerVendorGroup, dueDateGroup, entryDateGroup, entryDateSalesGroup, salespersonCategoryGroup, dueDateIcon, salespersonCategoryIcon, selectCustomerVendorIcon, selectEntryDateIcon, entryDateLabel, customerVendorLabel, dueDateLabel, salespersonCategoryLabel, customerVendorValue, dueDateValue, entryDateValue, salespersonCategoryValue);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName converts the held id into
        // its full package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
