/*
 * Holds the views of a single-field entry form. These are a loading button, one input field, its
 * TextInputLayout and an app bar footer under a constraint layout. Callers construct it directly
 * from views they have found and read the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.baseui.binding.AppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class EntryFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextInputEditText field;

  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The arguments follow the same order as ConfirmDialogBinding's constructor: root, card, button,
   * field, footer, scroll view, then input layout.
   */
  public EntryFormBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull LoadingButton button, @NonNull TextInputEditText field, @NonNull AppBarBinding footer,
      @NonNull ScrollView container, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.field = field;
    this.footer = footer;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
