package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import e1.a_2;

public final class ThreeEditTextBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonGroupBinding topBar;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText etMpin;

  @NonNull
  public final TextInputEditText etRetypeMpin;

  @NonNull
  public final AppBarBinding section;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * inputLayout is tilRetypeMpin, the last of the three TextInputLayout arguments. The three
   * TextInputEditText and three TextInputLayout arguments share types, so their order must match
   * the layout or fields bind to the wrong views.
   */
  public ThreeEditTextBinding(@NonNull final ConstraintLayout root,
      @NonNull final ButtonGroupBinding topBar, @NonNull final TextInputEditText editText,
      @NonNull final TextInputEditText etMpin, @NonNull final TextInputEditText etRetypeMpin,
      @NonNull final AppBarBinding section, @NonNull final ScrollView scrollView,
      @NonNull final TextInputLayout tilMobileNumber, @NonNull final TextInputLayout tilMpin,
      @NonNull final TextInputLayout tilRetypeMpin) {
    this.root = root;
    this.topBar = topBar;
    this.editText = editText;
    this.etMpin = etMpin;
    this.etRetypeMpin = etRetypeMpin;
    this.section = section;
    this.inputLayout = tilRetypeMpin;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
