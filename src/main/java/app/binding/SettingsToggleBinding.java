/*
 * Holds a ConstraintLayout root and a Switch, the two views kept after construction. getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class SettingsToggleBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * This is the platform Switch. Its state is read with isChecked and observed with
   * setOnCheckedChangeListener.
   */
  @NonNull public final Switch toggle;

  public SettingsToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText labelText, @NonNull Switch toggle,
      @NonNull TextInputLayout contentDivider, @NonNull TextView settingsHeaderLabel) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
