package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import e1.a_2;

/**
 * Binding for a layout whose only exposed view is its LinearLayout root.
 */
public final class LinearRootBinding implements a_2 {
  public final LinearLayout rootView;

  public LinearRootBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View b() {
    return rootView;
  }

}
