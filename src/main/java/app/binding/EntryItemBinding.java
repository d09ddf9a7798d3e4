/*
 * Binds an entry row that is already inflated: bind throws on the first child id it cannot find,
 * and otherwise the constructor keeps the views the row uses. Several fields are second names for
 * the same view object: root for rootView, invoiceIndicator for thirdDivider, entryActions for
 * entryInfoLayout and headlineText for entryNameText. A change made through either name therefore
 * shows on that one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an entry row with a FrameLayout root, which getRoot() returns. bind checks all fourteen
 * child ids before building it.
 */
public final class EntryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final FrameLayout root;

  @NonNull
  public final LinearLayout entryInfoLayout;
  /**
   * This refers to the ll_entry_info LinearLayout, the same object held by entryInfoLayout.
   */
  public final LinearLayout entryActions;

  @NonNull
  public final TextView entryInfoText;

  @NonNull
  public final TextView entryNameText;
  /**
   * This holds the tv_entry_name view, the same object held by entryNameText.
   */
  public final TextView headlineText;

  @NonNull
  public final TextView invoiceNumberText;

  @NonNull
  public final TextView leftTitleText;

  @NonNull
  public final TextView leftValueText;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView rightValueText;

  @NonNull
  public final View thirdDivider;
  /**
   * This holds the divider_3 view, the same object as thirdDivider, rather than a separate
   * indicator view.
   */
  public final View invoiceIndicator;

  /**
   * Arguments must come in bind's order: most parameters share the View or TextView type, so a
   * swapped pair would compile and bind the wrong views. container, the first two dividers, the
   * guideline and detailImage are checked by bind before they arrive here.
   */
  public EntryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View separator, @NonNull View dividerTwo,
      @NonNull View thirdDivider, @NonNull Guideline verticalGuideline,
      @NonNull ImageView detailImage, @NonNull LinearLayout entryInfoLayout,
      @NonNull TextView entryInfoText, @NonNull TextView entryNameText,
      @NonNull TextView invoiceNumberText, @NonNull TextView leftTitleText,
      @NonNull TextView rightTitleText, @NonNull TextView leftValueText,
      @NonNull TextView rightValueText) {
    this.rootView = rootView;
    this.root = rootView;
    this.thirdDivider = thirdDivider;
    this.invoiceIndicator = thirdDivider;
    this.entryInfoLayout = entryInfoLayout;
    this.entryActions = entryInfoLayout;
    this.entryInfoText = entryInfoText;
    this.entryNameText = entryNameText;
    this.headlineText = entryNameText;
    this.invoiceNumberText = invoiceNumberText;
    this.leftTitleText = leftTitleText;
    this.rightTitleText = rightTitleText;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // container is resolved through the imported androidx.navigation.ui R class, while every
      // other id in this method is written with the fully qualified app R package.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found, for example R.id.divider_2 when only that divider is absent.
      id = com.pelvonor.quatedex.R.id.divider_1;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.divider_2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.divider_3;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.guideline_vertical_50;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.iv_detail;
      ImageView detailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.ll_entry_info;
      LinearLayout entryInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (entryInfoLayout == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_entry_info;
      TextView entryInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryInfoText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_entry_name;
      TextView entryNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryNameText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_invoice_number;
      TextView invoiceNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_title_left;
      TextView leftTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_title_right;
      TextView rightTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_value_left;
      TextView leftValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftValueText == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_value_right;
      TextView rightValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightValueText == null) {
        break missingId;
      }

      // This line is reached only when all lookups found views; rootView must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new EntryItemBinding((FrameLayout) rootView, container, separator, dividerTwo,
          thirdDivider, verticalGuideline, detailImage, entryInfoLayout, entryInfoText,
          entryNameText, invoiceNumberText, leftTitleText, rightTitleText, leftValueText,
          rightValueText);
    }
    // The stored id is turned into its resource name for the exception text, so the message names
    // the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
