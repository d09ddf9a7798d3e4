/*
 * Holds a LinearLayout root and a RecyclerView. Both are assigned once in the constructor, and
 * getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

public final class LinearListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * A RecyclerView shows no rows until the caller sets a layout manager and an adapter on it.
   */
  @NonNull public final RecyclerView recyclerView;

  public LinearListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
