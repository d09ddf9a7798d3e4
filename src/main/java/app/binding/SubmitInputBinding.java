/*
 * Gives direct access to a submit form's loading button, edit text, button-style input layout and
 * nested app bar binding under a constraint-layout root. It is built only from views the caller
 * has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class SubmitInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppBarBinding section;

  @NonNull
  public final ButtonTextInputLayout inputLayout;

  public SubmitInputBinding(@NonNull final ConstraintLayout root,
      @NonNull final CardView btnSubmit, @NonNull final LoadingButton btnSubmit2,
      @NonNull final TextInputEditText editText, @NonNull final AppBarBinding section,
      @NonNull final ScrollView scrollView,
      @NonNull final ButtonTextInputLayout buttonTextInputLayout) {
    this.root = root;
    // Two submit views are passed: a CardView btnSubmit and a LoadingButton btnSubmit2.
    // submitButton holds the LoadingButton.
    this.submitButton = btnSubmit2;
    this.editText = editText;
    this.section = section;
    // inputLayout is the ButtonTextInputLayout argument; the scroll view is required but not
    // exposed.
    this.inputLayout = buttonTextInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
