/*
 * Holds direct references to a list layout built on a CardView root: an add button, a content
 * Group and a RecyclerView. Each field is set once in the constructor and never reassigned, and
 * getRoot hands back the card so callers can place the whole layout in a parent or window.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionListBinding implements ViewBinding {
  @NonNull public final CardView rootView;

  @NonNull public final MaterialButton addButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * contentGroup hides all of its members in one call.
   */
  @NonNull public final Group contentGroup;

  @NonNull public final RecyclerView recyclerView;

  public ActionListBinding(@NonNull CardView rootView, @NonNull Barrier divider1,
      @NonNull MaterialButton addButton, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull Group contentGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
