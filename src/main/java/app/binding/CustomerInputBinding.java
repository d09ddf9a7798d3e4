/*
 * Collects the views of a customer entry form under a constraint-layout root. These are a nested
 * top bar and app bar binding, an auto-complete name field, two edit texts, two text input
 * layouts, a scroll view and a text view. A form screen reads and fills these fields directly. The
 * object is built only by the constructor, so the caller must find every view beforehand.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class CustomerInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonGroupBinding topBar;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final AppBarBinding section;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CounterTextInputLayout counterLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textView;

  /**
   * The arguments are stored under different field names. For example, etCustName becomes
   * autoCompleteText and etMobileNumber becomes secondEditText.
   */
  public CustomerInputBinding(@NonNull final ConstraintLayout root,
      @NonNull final ButtonGroupBinding topBar,
      @NonNull final AppCompatAutoCompleteTextView etCustName,
      @NonNull final TextInputEditText editText, @NonNull final TextInputEditText etMobileNumber,
      @NonNull final AppBarBinding section, @NonNull final ScrollView scrollView,
      @NonNull final TextInputLayout tilName,
      @NonNull final CounterTextInputLayout tilMobileNumber,
      @NonNull final TextInputLayout tilMobileNumberNoCounter,
      @NonNull final TextView tvHintMobile, @NonNull final TextView tvVerification) {
    this.root = root;
    this.topBar = topBar;
    this.autoCompleteText = etCustName;
    this.firstEditText = editText;
    this.secondEditText = etMobileNumber;
    this.section = section;
    this.scrollView = scrollView;
    // counterLayout holds tilMobileNumber and inputLayout holds tilMobileNumberNoCounter, so two
    // separate text input layouts are reachable.
    this.counterLayout = tilMobileNumber;
    this.inputLayout = tilMobileNumberNoCounter;
    // textView is tvVerification; tvHintMobile is not reachable from this binding.
    this.textView = tvVerification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
