/*
 * Holds a constraint-layout root with a nested top-bar button group, an app bar binding and one
 * edit text. Screens reach these through fields rather than lookups. It is built only by the
 * constructor, so the caller must find all views first.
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

public final class TopBarEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonGroupBinding topBar;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppBarBinding section;

  /**
   * The scroll view and input layout must be passed as non-null, but only root, topBar, editText
   * and section stay reachable.
   */
  public TopBarEditTextBinding(@NonNull final ConstraintLayout root,
      @NonNull final ButtonGroupBinding topBar, @NonNull final TextInputEditText editText,
      @NonNull final AppBarBinding section, @NonNull final ScrollView scrollView,
      @NonNull final TextInputLayout inputLayout) {
    this.root = root;
    this.topBar = topBar;
    this.editText = editText;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
