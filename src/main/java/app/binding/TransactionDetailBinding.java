/*
 * Binds a transaction-entry view rooted in a FrameLayout: a received-amount input with its layout,
 * detail and menu icons, and title, value, name and description texts. bind looks up 13 children
 * in a fixed order and throws a NullPointerException naming the first missing id; otherwise it
 * passes all of them to the constructor. The constructor keeps nine children as fields and drops
 * container, divider2, the guideline and tvTitleRight. Those four must be present for bind to
 * succeed but are not reachable afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TransactionDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextInputEditText etReceivedAmount;

  public final ImageView ivDetail;

  public final ImageView ivMenu;

  /**
   * This is the TextInputLayout from the imported baseui views package, so the element with id
   * til_received_amount must be that class for the cast in bind to succeed.
   */
  public final TextInputLayout tilReceivedAmount;

  public final TextView tvDescription;

  public final TextView tvEntryName;

  public final TextView tvTitleLeft;

  public final TextView tvValueLeft;

  public final TextView tvValueRight;

  /**
   * Views are stored as given with no null checks; tvTitleRight is accepted here, but only
   * tvTitleLeft gets a field.
   */
  public TransactionDetailBinding(FrameLayout rootView,
      ConstraintLayout container, View divider2,
      TextInputEditText etReceivedAmount, Guideline guidelineVertical50,
      ImageView ivDetail, ImageView ivMenu,
      TextInputLayout tilReceivedAmount, TextView tvDescription,
      TextView tvEntryName, TextView tvTitleLeft,
      TextView tvTitleRight, TextView tvValueLeft,
      TextView tvValueRight) {
    this.rootView = rootView;
    this.etReceivedAmount = etReceivedAmount;
    this.ivDetail = ivDetail;
    this.ivMenu = ivMenu;
    this.tilReceivedAmount = tilReceivedAmount;
    this.tvDescription = tvDescription;
    this.tvEntryName = tvEntryName;
    this.tvTitleLeft = tvTitleLeft;
    this.tvValueLeft = tvValueLeft;
    this.tvValueRight = tvValueRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, since it is cast when the result is built; every child cast
   * must also match the class of its layout element.
   */
  public static TransactionDetailBinding bind(View rootView) {
    int id;
    // The first required child view that is missing is reported by its resource name.
    missingId: {
      // The unqualified R here is the imported androidx.navigation.ui.R, so the container id comes
      // from that class, while every later id is written with a fully qualified R.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container is found but divider_2 is not, id has just been set to this value, so the
      // message names divider_2 rather than container.
      id = com.pelvonor.quatedex.R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.et_received_amount;
      TextInputEditText etReceivedAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReceivedAmount == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.guideline_vertical_50;
      Guideline guidelineVertical50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.iv_detail;
      ImageView ivDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.til_received_amount;
      TextInputLayout tilReceivedAmount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilReceivedAmount == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_entry_name;
      TextView tvEntryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEntryName == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_title_left;
      TextView tvTitleLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_title_right;
      TextView tvTitleRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_value_left;
      TextView tvValueLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeft == null) {
        break missingId;
      }

      id = com.pelvonor.quatedex.R.id.tv_value_right;
      TextView tvValueRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueRight == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the field order. Swapping two TextViews of the
      // same type, such as tvValueLeft and tvValueRight, would still compile but would bind the
      // wrong views.
      return new TransactionDetailBinding((FrameLayout) rootView, container, divider2,
          etReceivedAmount, guidelineVertical50, ivDetail, ivMenu, tilReceivedAmount, tvDescription,
          tvEntryName, tvTitleLeft, tvTitleRight, tvValueLeft, tvValueRight);
    }
    // The name is resolved through the Resources of the inflated view, so the message reports
    // whichever id failed, from either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
