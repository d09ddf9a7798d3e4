/*
 * Binds a form with three edit texts, a nested top-bar button group and an app bar. It exposes
 * each of them under more than one field name. All the names for one view point to the same
 * object, so code using either name works on the same widget. The binding is built only from views
 * supplied to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class ThreeEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonGroupBinding topBar;
  /**
   * btnContainer is set to the same ButtonGroupBinding as topBar.
   */
  public final ButtonGroupBinding btnContainer;

  @NonNull
  public final TextInputEditText editText;
  public final TextInputEditText etDate, firstEditText;

  @NonNull
  public final TextInputEditText etMpin;
  public final TextInputEditText etDescription, secondEditText;

  @NonNull
  public final TextInputEditText etRetypeMpin;
  public final TextInputEditText etReceivedAmount, thirdEditText;

  @NonNull
  public final AppBarBinding section;
  public final AppBarBinding layoutToolbar;

  @NonNull
  public final TextInputLayout inputLayout;

  public ThreeEditTextBinding(@NonNull final ConstraintLayout root,
      @NonNull final ButtonGroupBinding topBar, @NonNull final TextInputEditText editText,
      @NonNull final TextInputEditText etMpin, @NonNull final TextInputEditText etRetypeMpin,
      @NonNull final AppBarBinding section, @NonNull final ScrollView scrollView,
      @NonNull final TextInputLayout tilMobileNumber, @NonNull final TextInputLayout tilMpin,
      @NonNull final TextInputLayout tilRetypeMpin) {
    this.root = root;
    this.topBar = topBar;
    this.btnContainer = topBar;
    this.editText = editText;
    // etDate, firstEditText and editText all refer to the first edit text. Likewise, lines below
    // make etDescription and secondEditText refer to etMpin, and etReceivedAmount and
    // thirdEditText refer to etRetypeMpin.
    this.etDate = this.firstEditText = editText;
    this.etMpin = etMpin;
    this.etDescription = this.secondEditText = etMpin;
    this.etRetypeMpin = etRetypeMpin;
    this.etReceivedAmount = this.thirdEditText = etRetypeMpin;
    this.section = section;
    // layoutToolbar and section are the same AppBarBinding instance.
    this.layoutToolbar = section;
    // inputLayout is the retype-mpin layout; tilMobileNumber and tilMpin get no field.
    this.inputLayout = tilRetypeMpin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
