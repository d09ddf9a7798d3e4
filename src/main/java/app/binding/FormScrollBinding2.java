/*
 * Holds one form screen's views: a scroll view, an auto-complete field, four text inputs, two
 * input layouts, a footer text and two nested bindings. The constructor is the only way to build
 * it here, so the caller must supply every view already found. rootView and rootLayout refer to
 * the same top ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.baseui.binding.AppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one form screen in final fields that are set once in the constructor. getRoot()
 * hands back rootView, the ConstraintLayout at the top.
 */
public final class FormScrollBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  public final ConstraintLayout rootLayout;

  /**
   * This holds a ButtonGroupBinding, while the AppBarBinding is kept in includedPanel.
   */
  @NonNull
  public final ButtonGroupBinding includedAppBar;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final TextInputEditText fourthEditText;

  @NonNull
  public final AppBarBinding includedPanel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments must be passed in declared order: the four TextInputEditText and five
   * TextInputLayout parameters share types, so a swap would compile but store the wrong views.
   */
  public FormScrollBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupBinding includedAppBar,
      @NonNull AppCompatAutoCompleteTextView autoCompleteText,
      @NonNull TextInputEditText firstEditText, @NonNull TextInputEditText secondEditText,
      @NonNull TextInputEditText thirdEditText, @NonNull TextInputEditText fourthEditText,
      @NonNull AppBarBinding includedPanel, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout firstRowHolder, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView thirdRowHolder,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.includedAppBar = includedAppBar;
    this.autoCompleteText = autoCompleteText;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.includedPanel = includedPanel;
    this.scrollView = scrollView;
    // The firstInputLayout field takes the second TextInputLayout parameter, not firstRowHolder,
    // which comes just before it.
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
