/*
 * Holds the views of an edit form. It exposes two text fields, a button-group header, an app bar
 * footer and a project-specific TextInputLayout. Callers build it directly from views they have
 * already found, then read its public fields.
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

public final class EditEntryBinding implements ViewBinding {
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
   * inputLayout comes before firstInput here, while EditFormBinding2 takes them in the opposite
   * order. Both are TextInputLayout, so swapping them compiles but exposes the wrong layout as
   * inputLayout.
   */
  public EditEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonGroupBinding header,
      @NonNull TextInputEditText firstField, @NonNull TextInputEditText secondField,
      @NonNull AppBarBinding footer, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout firstInput) {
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
