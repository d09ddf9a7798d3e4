/*
 * Pairs an AppBarLayout root with its MaterialToolbar and a nested ReportSummaryBinding for an
 * overview section. The constructor stores all three, and getRoot returns the app bar. The class
 * has no lookup or inflate method of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ReportSummaryBinding overviewSection;

  public ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ReportSummaryBinding overviewSection) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.overviewSection = overviewSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
