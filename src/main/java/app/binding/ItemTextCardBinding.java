/*
 * Holds a text card's views as final fields set by the constructor, with getRoot returning the
 * CardView root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_text_card: a card with a title, a subtitle and an accordion arrow.
 */
public final class ItemTextCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivAccordion;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvSubtitle precedes tvTitle, and both are TextViews, so a call that swaps them still compiles.
   */
  public ItemTextCardBinding(@NonNull CardView rootView, @NonNull ImageView ivAccordion, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAccordion = ivAccordion;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
