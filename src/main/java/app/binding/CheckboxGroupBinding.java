/*
 * Bundles a save button, three check boxes and a nested toolbar binding under a linear-layout
 * root. Screens can read the check states and drive the save button through one object. The
 * instance is built only by the constructor from views the caller supplies.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.baseui.binding.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;

public final class CheckboxGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LoadingButton saveButton;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final ToolbarLayoutBinding section;

  public CheckboxGroupBinding(@NonNull final LinearLayout root,
      @NonNull final LoadingButton btnSave, @NonNull final AppCompatCheckBox cb1,
      @NonNull final AppCompatCheckBox cb10, @NonNull final AppCompatCheckBox cb2,
      @NonNull final AppCompatCheckBox cb5, @NonNull final AppCompatCheckBox cb6,
      @NonNull final ToolbarLayoutBinding section) {
    this.root = root;
    this.saveButton = btnSave;
    // Field order does not follow parameter order. firstCheckBox is cb1, secondCheckBox is cb5 and
    // thirdCheckBox is cb6, so code that works with the boxes by field gets exactly those three
    // views.
    this.firstCheckBox = cb1;
    this.secondCheckBox = cb5;
    this.thirdCheckBox = cb6;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
