/*
 * Groups the views of an amount-entry form. It exposes a constraint-layout root, an amount input
 * field, a loading submit button and an app bar binding used as its footer. There is no bind or
 * inflate method, so callers must find every view themselves and pass them to the constructor.
 * Afterwards they read only the four public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.baseui.binding.AppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amountField;

  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final LoadingButton submitButton;

  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull LoadingButton submitButton, @NonNull TextInputEditText amountField,
      @NonNull AppBarBinding footer, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.amountField = amountField;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
