/*
 * Bundles the views of a form screen into final fields: the ConstraintLayout root, an amount text
 * field, a submit LoadingButton and a nested AppBarBinding named dateInput. The constructor is the
 * only place these fields are set, and getRoot returns the root passed to it.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class ButtonFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final AppBarBinding dateInput;

  /**
   * Arguments are matched by position, and submitButton comes third while amountInput comes
   * fourth. Call sites must follow this parameter order, not the field order.
   */
  public ButtonFormBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull LoadingButton submitButton, @NonNull TextInputEditText amountInput,
      @NonNull AppBarBinding dateInput, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout inputLayout2) {
    this.root = root;
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.dateInput = dateInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
