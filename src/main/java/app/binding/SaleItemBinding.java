/*
 * Holds the already-inflated views of one sale or expense item card, so an adapter can fill them
 * without looking each one up again. The constructor stores every view it is given in a final
 * field, and getRoot hands back the card that the row's view holder shows. Every field is marked
 * non-null, so each argument must be a view that exists in the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_sale_expense_item, an item row with its HSN code, unit price and GST;
 * ListEntry builds it.
 */
public final class SaleItemBinding implements ViewBinding {
    /**
     * The card that wraps the whole row; getRoot returns it, so it is the view an adapter attaches
     * to its list.
     */
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvItemName;
    /**
     * The label views pair with the value views declared below: tvLabelGst with tvValueGst,
     * tvLabelHsn with tvValueHsn, and tvLabelUnit with tvValueUnit.
     */
    @NonNull
    public final TextView tvLabelGst;
    @NonNull
    public final TextView tvLabelHsn;
    @NonNull
    public final TextView tvLabelUnit;
    @NonNull
    public final TextView tvValueGst;
    @NonNull
    public final TextView tvValueHsn;
    @NonNull
    public final TextView tvValueUnit;

    public SaleItemBinding(@NonNull MaterialCardView rootView,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull TextView tvAmount,
            @NonNull TextView tvItemName,
            @NonNull TextView tvLabelGst,
            @NonNull TextView tvLabelHsn,
            @NonNull TextView tvLabelUnit,
            @NonNull TextView tvValueGst,
            @NonNull TextView tvValueHsn,
            @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tvAmount = tvAmount;
        this.tvItemName = tvItemName;
        this.tvLabelGst = tvLabelGst;
        this.tvLabelHsn = tvLabelHsn;
        this.tvLabelUnit = tvLabelUnit;
        this.tvValueGst = tvValueGst;
        this.tvValueHsn = tvValueHsn;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
