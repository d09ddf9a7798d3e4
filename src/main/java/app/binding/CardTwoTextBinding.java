/*
 * Exposes a card root, a material button and a primary and a secondary text view. Callers can set
 * text and click handlers without searching the view tree. The binding is built only through its
 * constructor from views the caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CardTwoTextBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The guidelines and the left and right text views must be supplied, but the public fields give
   * access to just the card, the button and the two text views.
   */
  public CardTwoTextBinding(@NonNull final CardView root, @NonNull final MaterialButton button,
      @NonNull final Guideline rightTextViewBeginGuideline,
      @NonNull final Guideline guideline, @NonNull final TextView leftTextView,
      @NonNull final TextView rightTextView, @NonNull final TextView primaryText,
      @NonNull final TextView secondaryText) {
    this.root = root;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
