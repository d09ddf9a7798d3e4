/*
 * Holds a LinearLayout root with two nested bindings, a LinearLayout stored as progressBar and a
 * RecyclerView for items. All of them are set once in the constructor. The nested bindings expose
 * their own views, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

public final class InvoiceBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RetryErrorBinding header;

  @NonNull public final ToolbarLayoutBinding content;

  /**
   * progressBar is typed LinearLayout, so callers show or hide it through View visibility, not
   * ProgressBar methods.
   */
  @NonNull public final LinearLayout progressBar;

  @NonNull public final RecyclerView itemsRecyclerView;

  public InvoiceBinding(@NonNull LinearLayout rootView, @NonNull RetryErrorBinding header,
      @NonNull ToolbarLayoutBinding content, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.progressBar = progressBar;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
