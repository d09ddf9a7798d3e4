/*
 * Holds the invoice-number sheet's views as final fields. These are the prefix and serial number
 * inputs, each as a layout field plus an edit-text field, the heading and number texts, a close
 * icon and the save button. getRoot returns rootView, the LinearLayout at the top.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding for change_invoice_number_bottom_sheet: the prefix and serial number fields, the
 * resulting number and the Save button.
 */
public final class ChangeInvoiceNumberBottomSheetBinding implements ViewBinding {
  /**
   * Named rootView rather than root, unlike the other bindings here; getRoot returns it.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final LoadingButton btnSave;

  @NonNull public final TextInputEditText etPrefix;

  @NonNull public final TextInputEditText etSerialNumber;

  @NonNull public final ImageView ivCross;

  @NonNull public final TextInputLayout tilPrefix;

  @NonNull public final TextInputLayout tilSerialNumber;

  @NonNull public final TextView tvHeading;

  @NonNull public final TextView tvInvoiceNumber;

  /**
   * Stores all nine arguments unchanged; no view is looked up or checked.
   */
  public ChangeInvoiceNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton btnSave, @NonNull TextInputEditText etPrefix,
      @NonNull TextInputEditText etSerialNumber, @NonNull ImageView ivCross,
      @NonNull TextInputLayout tilPrefix, @NonNull TextInputLayout tilSerialNumber,
      @NonNull TextView tvHeading, @NonNull TextView tvInvoiceNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPrefix = etPrefix;
    this.etSerialNumber = etSerialNumber;
    this.ivCross = ivCross;
    this.tilPrefix = tilPrefix;
    this.tilSerialNumber = tilSerialNumber;
    this.tvHeading = tvHeading;
    this.tvInvoiceNumber = tvInvoiceNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
