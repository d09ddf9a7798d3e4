/*
 * Wraps a card layout and exposes the card root, a linear layout and a material button as final
 * fields. There is no inflate or bind method, so whoever builds the binding must find every view
 * first and pass it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * All twelve arguments are required as non-null. Only the card, the linear layout and the button
   * can be reached through the binding afterwards.
   */
  public CardButtonBinding(@NonNull final CardView root, @NonNull final View centerVertical,
      @NonNull final View dummyView, @NonNull final View line, @NonNull final View view,
      @NonNull final Group groupTwoTextViews, @NonNull final ImageView ivIcon,
      @NonNull final LinearLayout linearLayout, @NonNull final TextView textView1,
      @NonNull final TextView textView2, @NonNull final MaterialButton button,
      @NonNull final TextView textView3) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
