/*
 * Binds a two-column row view that is already inflated. bind looks up eight child ids in order,
 * stops at the first missing one with an exception naming it, and otherwise builds the binding. Of
 * the views it finds, the first divider and the vertical guideline are only checked for presence,
 * and the other six are kept in fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import androidx.viewbinding.ViewBinding;

/**
 * Two-column row with left and right titles and values plus a yet-to-receive text. getRoot() returns the
 * ConstraintLayout root.
 */
public final class DividerRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView leftTitleText;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView leftValueText;

  @NonNull
  public final TextView rightValueText;

  @NonNull
  public final TextView yetToReceiveText;

  /**
   * Arguments must follow bind's order, because the five TextView parameters share a type and a
   * swapped pair would compile but bind the wrong text.
   */
  public DividerRowsBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull View secondDivider, @NonNull Guideline verticalGuideline, @NonNull TextView leftTitleText,
      @NonNull TextView rightTitleText, @NonNull TextView leftValueText,
      @NonNull TextView rightValueText, @NonNull TextView yetToReceiveText) {
    this.rootView = rootView;
    this.secondDivider = secondDivider;
    this.leftTitleText = leftTitleText;
    this.rightTitleText = rightTitleText;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
    this.yetToReceiveText = yetToReceiveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike an inflate method, bind creates and attaches nothing; it only searches under the given
   * rootView, which must already hold the row's children.
   */
  @NonNull
  public static DividerRowsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view, for
      // example R.id.tv_value_right when only that text is absent.
      id = R.id.divider_1;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_50;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView leftTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView rightTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_value_left;
      TextView leftValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftValueText == null) {
        break missingId;
      }

      id = R.id.tv_value_right;
      TextView rightValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightValueText == null) {
        break missingId;
      }

      id = R.id.tv_yet_to_receive;
      TextView yetToReceiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yetToReceiveText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all eight lookups succeed; a root of
      // another type throws ClassCastException here.
      return new DividerRowsBinding((ConstraintLayout) rootView, separator, secondDivider,
          verticalGuideline, leftTitleText, rightTitleText, leftValueText, rightValueText,
          yetToReceiveText);
    }
    // The stored numeric id is resolved to its resource name so the exception message shows which
    // child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
