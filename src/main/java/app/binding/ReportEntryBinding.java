/*
 * Holds a report row's views as final fields set by the constructor, with getRoot returning the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_customer_vendor_report: a report row with a title and three values.
 */
public final class ReportEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Two plain Views with the same type, told apart only by name.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A Guideline is an invisible line that other views' constraints attach to; it is never drawn.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The four TextViews share a type, so the constructor accepts them in any order, and a swap
   * shows only at run time.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountValueText;

  /**
   * Copies the nine arguments into the nine fields one to one.
   */
  public ReportEntryBinding(@NonNull ConstraintLayout root, @NonNull View divider1, @NonNull View divider2, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView amountValueText) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.amountValueText = amountValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
