/*
 * Keeps the confirmation dialog's title, description and two buttons as final fields, so a caller
 * can set the texts and click handlers without looking views up. getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_confirmation: a two-button confirmation.
 */
public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores each of the five views as passed; nothing is checked.
   */
  public ConfirmationDialogBinding(@NonNull ConstraintLayout root, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView descriptionView, @NonNull TextView titleView) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
