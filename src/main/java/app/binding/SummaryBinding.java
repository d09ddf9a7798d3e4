/*
 * Holds the views of a summary screen: a ConstraintLayout root, a card with an inner
 * ConstraintLayout container, an action MaterialButton and a nested date AppBarBinding. It also
 * holds a ProgressBar, a NestedScrollView, a Group and three TextViews for title, amount and
 * status. All are set once in the constructor, and getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppBarBinding dateInput;

  @NonNull
  public final CardView card;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides all of them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * root and container are both ConstraintLayout, so swapping them compiles and getRoot() would then
   * return the container. The three dividers and six TextViews are likewise matched by position
   * only, so a swap silently fills amountText, statusText or titleText with the wrong view.
   */
  public SummaryBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull Group group, @NonNull AppBarBinding dateInput, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView amountText, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.dateInput = dateInput;
    this.card = card;
    this.container = container;
    this.group = group;
    this.progress = progress;
    this.scrollView = scrollView;
    // Fields are assigned in a different order from the parameters. Only the parameter names pair
    // each argument with its field; for example, the seventeenth argument becomes titleText.
    this.titleText = titleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
