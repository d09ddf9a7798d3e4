/*
 * Collects a form's views: a ConstraintLayout root, a name text field, a submit LoadingButton, a
 * nested date AppBarBinding and a TextInputLayout reachable through two fields. Everything is set
 * once in the constructor, and getRoot returns the root given to it.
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

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final AppBarBinding dateInput;

  @NonNull
  public final TextInputLayout inputLayout2;
  /**
   * This field is set from the same constructor argument as inputLayout2, so both fields name one
   * TextInputLayout instance. A change made through either field affects the same view.
   */
  public final TextInputLayout inputLayout;

  public FormBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull LoadingButton submitButton, @NonNull TextInputEditText nameInput,
      @NonNull AppBarBinding dateInput, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout inputLayout2) {
    this.root = root;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.dateInput = dateInput;
    this.inputLayout2 = inputLayout2;
    this.inputLayout = inputLayout2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
