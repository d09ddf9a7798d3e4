package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Wraps any View without looking up children; b() returns it as given.
 */
public final class PlaceholderBinding implements e1.a_2 {
  @NonNull
  public final View rootView;

  public PlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
