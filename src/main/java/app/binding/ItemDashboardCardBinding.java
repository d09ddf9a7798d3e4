/*
 * Builds its own references. The constructor takes the inflated card and finds each child by id,
 * unlike bindings that receive ready views. It therefore depends on the ids in R being present in
 * the layout the view came from, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

/**
 * One dashboard summary card (item_dashboard_card): the module's balance, its month totals and
 * its three actions.
 */
public final class ItemDashboardCardBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView tvTitle;
    public final TextView tvBalanceLabel;
    public final TextView tvBalance;
    public final TextView tvTotalLabel;
    public final TextView tvTotal;
    public final TextView tvSettledLabel;
    public final TextView tvSettled;
    /**
     * The three MaterialButtons are found by distinct ids, so their order of assignment has no
     * effect.
     */
    public final MaterialButton btnPayment;
    public final MaterialButton btnAddEntry;
    public final MaterialButton btnReport;

    /**
     * The cast requires the passed view to be a CardView, or it throws ClassCastException. Each
     * findViewById searches the view and its descendants, and its generic result is cast to the
     * field's type, so an id on a view of another type fails here. An id that is absent gives
     * null, and that null is stored in the field as is.
     */
    public ItemDashboardCardBinding(View view) {
        this.rootView = (CardView) view;
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.tvBalanceLabel = view.findViewById(R.id.tv_balance_label);
        this.tvBalance = view.findViewById(R.id.tv_balance);
        this.tvTotalLabel = view.findViewById(R.id.tv_total_label);
        this.tvTotal = view.findViewById(R.id.tv_total);
        this.tvSettledLabel = view.findViewById(R.id.tv_settled_label);
        this.tvSettled = view.findViewById(R.id.tv_settled);
        this.btnPayment = view.findViewById(R.id.btn_payment);
        this.btnAddEntry = view.findViewById(R.id.btn_add_entry);
        this.btnReport = view.findViewById(R.id.btn_report);
    }

    /**
     * Returns the CardView taken from the constructor argument.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
