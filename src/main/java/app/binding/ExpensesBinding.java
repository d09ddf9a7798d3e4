package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The expenses tab's views: its action buttons, the toolbar with tabs, summary and month switcher,
 * the progress bar, the empty state and the pager of the entries and vendors lists.
 */
public final class ExpensesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActionButtonsBinding actionButtons;

  @NonNull
  public final TabsToolbarBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyPointsBinding emptyState;

  @NonNull
  public final ViewPager2 viewPager;

  public ExpensesBinding(@NonNull CoordinatorLayout rootView, @NonNull ActionButtonsBinding actionButtons,
      @NonNull TabsToolbarBinding toolbarLayout, @NonNull ProgressBar progressBar,
      @NonNull EmptyPointsBinding emptyState, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.emptyState = emptyState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
