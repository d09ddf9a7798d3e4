/*
 * Holds the views of a choice screen: a LinearLayout root, a RadioGroup, one RadioButton and a
 * submit LoadingButton. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class RadioGroupBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LoadingButton submitButton;

  /**
   * The two RadioButton parameters sit side by side, and only the second, radioButton, is stored.
   * Passing them in the wrong order compiles but keeps the other button.
   */
  public RadioGroupBinding2(@NonNull LinearLayout root, @NonNull LoadingButton submitButton,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RadioButton otherRadioButton,
      @NonNull RadioButton radioButton, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
