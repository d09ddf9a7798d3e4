/*
 * Holds a LinearLayout root with content and footer sections and a nested app-bar binding, all
 * stored as passed; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.baseui.binding.AppBarBinding;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final AppBarBinding toolbar;

  /**
   * toolbar comes before contentLayout in the argument list, unlike the field order.
   */
  public LinearContainerBinding(LinearLayout rootView,
      AppBarBinding toolbar, LinearLayout contentLayout,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
