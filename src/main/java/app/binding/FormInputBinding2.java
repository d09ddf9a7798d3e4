package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.ToolbarLayoutBinding;
import e1.a_2;

/**
 * There is no lookup method here. Every view comes in already found through the constructor, with
 * no null checks. b() returns the LinearLayout root, which is what callers use to reach the whole
 * layout.
 */
public final class FormInputBinding2 implements a_2 {
  public final LinearLayout rootView;

  public final TextInputEditText et1;

  public final TextInputEditText et2;

  public final TextInputEditText et3;

  public final LoadingButton submitButton;

  public final TextInputLayout til2;

  public FormInputBinding2(LinearLayout rootView, LoadingButton submitButton,
                            TextInputEditText et1, TextInputEditText et2,
                            TextInputEditText et3, ToolbarLayoutBinding pbLoader,
                            TextInputLayout til1, TextInputLayout til2,
                            TextInputLayout til3) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.submitButton = submitButton;
    this.til2 = til2;
  }

  @Override
  public View b() {
    return rootView;
  }

}
