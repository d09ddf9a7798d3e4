/*
 * Holds the views of a form with name and phone inputs, a nested button-group binding and an
 * app-bar binding. Every field is assigned once in the constructor, and getRoot returns the
 * ConstraintLayout so callers can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;

public final class EditFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * toolbar has the ButtonGroupBinding type. The AppBarBinding is held in footerBar, so code that
   * needs the app bar must use footerBar.
   */
  @NonNull public final ButtonGroupBinding toolbar;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final TextInputEditText phoneInput;

  @NonNull public final AppBarBinding footerBar;

  @NonNull public final TextInputLayout nameLayout;

  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupBinding toolbar, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText phoneInput, @NonNull AppBarBinding footerBar,
      @NonNull ScrollView profileNestedScrollView, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.footerBar = footerBar;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
