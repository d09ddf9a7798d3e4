/*
 * Holds a payment row's views as final fields set by the constructor, with getRoot returning the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_sale_expense_entry_payment, a payment row; ListEntry builds it.
 */
public final class PaymentEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivEditItem;
    /**
     * tvPaymentDate, tvPaymentDescription and tvValuePayment share a type, so only the argument
     * order keeps them apart.
     */
    @NonNull
    public final TextView tvPaymentDate;
    @NonNull
    public final TextView tvPaymentDescription;
    @NonNull
    public final TextView tvValuePayment;

    /**
     * Stores each argument in the field of the same name, with no lookup or null check.
     */
    public PaymentEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEditItem,
            @NonNull TextView tvPaymentDate,
            @NonNull TextView tvPaymentDescription,
            @NonNull TextView tvValuePayment) {
        this.rootView = rootView;
        this.ivEditItem = ivEditItem;
        this.tvPaymentDate = tvPaymentDate;
        this.tvPaymentDescription = tvPaymentDescription;
        this.tvValuePayment = tvValuePayment;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
