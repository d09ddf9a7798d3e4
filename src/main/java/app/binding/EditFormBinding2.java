/*
 * Holds the views of an edit form with two text fields, a button-group header, an app bar footer
 * and a project TextInputLayout. Callers construct it from views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.baseui.binding.AppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupBinding header;

  @NonNull
  public final TextInputEditText firstField;

  @NonNull
  public final TextInputEditText secondField;

  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * firstInput precedes inputLayout here, the reverse of EditEntryBinding. Since both have the
   * same type, passing them in the other class's order compiles but stores the wrong view in
   * inputLayout.
   */
  public EditFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupBinding header, @NonNull TextInputEditText firstField,
      @NonNull TextInputEditText secondField, @NonNull AppBarBinding footer,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout firstInput,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.header = header;
    this.firstField = firstField;
    this.secondField = secondField;
    this.footer = footer;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
