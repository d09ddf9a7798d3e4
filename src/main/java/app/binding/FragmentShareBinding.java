/*
 * Holds the share screen's views as final fields: the phone field with its layout, the close icon,
 * the loading container and the heading texts. It also holds three nested bindings in
 * btnContainer, layoutError and viewEntryOverview. The constructor only stores its eleven
 * arguments, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding for fragment_share_invoice: the sale's customer, invoice number, amount and balance, the
 * phone field, and the SMS and WhatsApp buttons.
 */
public final class FragmentShareBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * A nested binding object; its views are reached through its own fields.
   */
  @NonNull public final EditItemBinding btnContainer;

  @NonNull public final TextInputEditText etPhoneNumber;

  @NonNull public final ImageView ivCross;

  @NonNull public final RetryErrorBinding layoutError;

  /**
   * A LinearLayout rather than a ProgressBar, so changing its visibility hides or shows everything
   * inside it at once.
   */
  @NonNull public final LinearLayout llLoading;

  @NonNull public final TextInputLayout tilPhoneNumber;

  /**
   * tvBusinessName, tvHeading and tvInvoiceNumber share a type, so the constructor call is the
   * only place their order is fixed.
   */
  @NonNull public final TextView tvBusinessName;

  @NonNull public final TextView tvHeading;

  @NonNull public final TextView tvInvoiceNumber;

  @NonNull public final DividerRowsBinding viewEntryOverview;

  public FragmentShareBinding(@NonNull LinearLayout root, @NonNull EditItemBinding btnContainer,
      @NonNull TextInputEditText etPhoneNumber, @NonNull ImageView ivCross,
      @NonNull RetryErrorBinding layoutError, @NonNull LinearLayout llLoading,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvBusinessName,
      @NonNull TextView tvHeading, @NonNull TextView tvInvoiceNumber,
      @NonNull DividerRowsBinding viewEntryOverview) {
    this.root = root;
    this.btnContainer = btnContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCross = ivCross;
    this.layoutError = layoutError;
    this.llLoading = llLoading;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvBusinessName = tvBusinessName;
    this.tvHeading = tvHeading;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.viewEntryOverview = viewEntryOverview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
