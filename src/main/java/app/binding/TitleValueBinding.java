/*
 * Wraps a layout rooted at a TextView, exposing title and value references next to the root. It is
 * built only through its constructor. getRoot returns the TextView passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleValueBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;
  public final TextView valueView;

  public TitleValueBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
