package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;

/**
 * There is no lookup method here. Every view comes in already found through the constructor, with
 * no null checks. getRoot() returns the LinearLayout root, which is what callers use to reach the whole
 * layout.
 */
public final class FormInputBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final LoadingButton submitButton;

  public final TextInputLayout inputLayout;

  public FormInputBinding2(LinearLayout rootView, LoadingButton submitButton,
                            TextInputEditText et1, TextInputEditText et2,
                            TextInputEditText et3, ToolbarLayoutBinding pbLoader,
                            TextInputLayout til1, TextInputLayout til2,
                            TextInputLayout til3) {
    this.rootView = rootView;
    this.firstInput = et1;
    this.secondInput = et2;
    this.thirdInput = et3;
    this.submitButton = submitButton;
    this.inputLayout = til2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
