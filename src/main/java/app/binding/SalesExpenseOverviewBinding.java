/*
 * Holds the views of a two-column summary, with a title and a value on each side and a vertical
 * guideline between them. The constructor stores each inflated view in a final field. getRoot
 * returns the ConstraintLayout, which is the view a caller adds to its parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** Binding for sales_expense_overview: two titled values side by side. */
public final class SalesExpenseOverviewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View divider1;

  @NonNull public final Guideline guidelineVertical50;

  @NonNull public final TextView tvTitleLeft;

  @NonNull public final TextView tvTitleRight;

  /**
   * Each value pairs with the title on its own side: tvValueLeft goes with tvTitleLeft, and
   * tvValueRight goes with tvTitleRight.
   */
  @NonNull public final TextView tvValueLeft;

  @NonNull public final TextView tvValueRight;

  public SalesExpenseOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull Guideline guidelineVertical50, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight, @NonNull TextView tvValueLeft,
      @NonNull TextView tvValueRight) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.guidelineVertical50 = guidelineVertical50;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvValueLeft = tvValueLeft;
    this.tvValueRight = tvValueRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
