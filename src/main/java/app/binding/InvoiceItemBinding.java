/*
 * Binds an existing row view holding a date TextView and an invoice-number TextView. bind looks
 * both up by id, date first, and throws a NullPointerException naming the first id that is
 * missing. Otherwise it casts the root to LinearLayout and stores the two text views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView dateText;

  @NonNull public final TextView invoiceNumberText;

  public InvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView invoiceNumberText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.invoiceNumberText = invoiceNumberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call searches only below rootView. The same layout inflated many times, as for list rows,
   * therefore yields one independent binding per inflated view.
   */
  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView invoiceNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      return new InvoiceItemBinding((LinearLayout) rootView, dateText, invoiceNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
