/*
 * Binds a title row that is already inflated. bind looks up two guidelines and three texts in
 * order and throws an exception naming the id at the first one that is missing. The guidelines are
 * only checked for presence, while the title and both value texts are kept in fields.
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
 * Row with a title and two value texts. getRoot() returns the ConstraintLayout root, and bind builds
 * this from an existing view rather than inflating one.
 */
public final class GuidelineRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftValueText;

  @NonNull
  public final TextView rightValueText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments must follow bind's order: the three TextView parameters share a type, so swapping
   * titleText and a value text would compile but bind the wrong views.
   */
  public GuidelineRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextView titleText, @NonNull TextView leftValueText,
      @NonNull TextView rightValueText) {
    this.rootView = rootView;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is stored before each lookup, so on a break it names the missing view, for example
      // R.id.guideline_right if only that guideline is absent.
      id = R.id.guideline_left;
      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // rootView is cast to ConstraintLayout only after all five views are found.
      return new GuidelineRowBinding((ConstraintLayout) rootView, leftGuideline, rightGuideline,
          titleText, leftValueText, rightValueText);
    }
    // The numeric id is converted to its resource name and appended to the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
