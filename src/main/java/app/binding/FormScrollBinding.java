/*
 * Holds typed references for a scrolling form screen with a ConstraintLayout root, built only
 * through its constructor with no lookup or null checks; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LoadingButton submitButton;

  public final AppBarBinding appBar;
  /**
   * The same object as appBar, so either name reaches the one app-bar binding passed in.
   */
  public final AppBarBinding toolbar;

  public final TextInputEditText inputField;

  public final TextInputLayout inputFieldLayout;
  /**
   * Refers to the same TextInputLayout as inputFieldLayout; the mainContainer and
   * mainScrollContainer given to the constructor are not kept.
   */
  public final TextInputLayout inputLayout;

  public FormScrollBinding(ConstraintLayout rootView,
      CardView mainContainer, LoadingButton submitButton,
      TextInputEditText inputField, AppBarBinding appBar,
      ScrollView mainScrollContainer, TextInputLayout inputFieldLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = appBar;
    this.inputField = inputField;
    this.inputFieldLayout = inputFieldLayout;
    this.inputLayout = inputFieldLayout;
    this.submitButton = submitButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
