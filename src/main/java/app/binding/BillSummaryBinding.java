/*
 * Binds a bill-summary card, rooted in a CardView, to typed references for its button, checkbox,
 * groups, icon and value texts. The static bind method is the entry point. It looks up 26 child
 * views by id in a fixed order, stops at the first one that is null, and otherwise passes all of
 * them to the constructor. The constructor keeps only 11 of those children as public final fields.
 * Views such as the dividers and label texts must exist for bind to succeed but cannot be reached
 * afterwards. getRoot hands the card back to callers of the ViewBinding interface.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

public final class BillSummaryBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to CardView; getRoot returns it, so it is the
   * view to attach or show when using this binding.
   */
  public final CardView rootView;

  public final MaterialButton btnAddDiscountCharges;

  public final MaterialCheckBox cbInterstateTransaction;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout, so those views are toggled through this one field rather than one by
   * one.
   */
  public final Group groupAdditionalCharges;

  public final Group groupDiscount;

  public final Group groupGst;

  public final ImageView ivGstInfo;

  public final TextView tvValueAdditionalCharges;

  public final TextView tvValueDiscount;

  public final TextView tvValueGst;

  public final TextView tvValueSubtotal;

  public final TextView tvValueTotal;

  /**
   * Takes every view bind found, in bind's lookup order, but stores only the ones that have
   * matching fields; the dividers, ivAdditionalCharges, ivDiscount and every tvLabel argument are
   * dropped. Arguments are stored as given with no null checks, so a null argument simply leaves
   * that field null.
   */
  public BillSummaryBinding(CardView rootView,
      MaterialButton btnAddDiscountCharges,
      MaterialCheckBox cbInterstateTransaction, View divider1,
      View divider2, View divider3, View divider4,
      View divider5, View dividerBottom, View dividerTop,
      Group groupAdditionalCharges, Group groupDiscount,
      Group groupGst, ImageView ivAdditionalCharges,
      ImageView ivDiscount, ImageView ivGstInfo,
      TextView tvLabelAdditionalCharges, TextView tvLabelBillTotal,
      TextView tvLabelDiscount, TextView tvLabelGst,
      TextView tvLabelSubtotal, TextView tvLabelTotal,
      TextView tvValueAdditionalCharges, TextView tvValueDiscount,
      TextView tvValueGst, TextView tvValueSubtotal,
      TextView tvValueTotal) {
    this.rootView = rootView;
    this.btnAddDiscountCharges = btnAddDiscountCharges;
    this.cbInterstateTransaction = cbInterstateTransaction;
    this.groupAdditionalCharges = groupAdditionalCharges;
    this.groupDiscount = groupDiscount;
    this.groupGst = groupGst;
    this.ivGstInfo = ivGstInfo;
    this.tvValueAdditionalCharges = tvValueAdditionalCharges;
    this.tvValueDiscount = tvValueDiscount;
    this.tvValueGst = tvValueGst;
    this.tvValueSubtotal = tvValueSubtotal;
    this.tvValueTotal = tvValueTotal;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated view. rootView must be a CardView or the final
   * cast throws ClassCastException, and each id must resolve to a view of the cast type. Example:
   * if only iv_discount is missing, the lookups through iv_additional_charges succeed, id becomes
   * R.id.iv_discount, the null check breaks out of the block, and the exception message ends with
   * that id's resource name.
   */
  public static BillSummaryBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; each step assigns it before searching.
    int id;
    // The first required child view that is missing is reported by its resource name.
    missingId: {
      // Checks run top to bottom and stop at the first null, so if both this button and
      // tv_value_total are missing, only btn_add_discount_charges is reported.
      id = R.id.btn_add_discount_charges;
      MaterialButton btnAddDiscountCharges = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiscountCharges == null) {
        break missingId;
      }

      id = R.id.cb_interstate_transaction;
      MaterialCheckBox cbInterstateTransaction = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbInterstateTransaction == null) {
        break missingId;
      }

      // Dividers are required here even though the constructor discards them; removing one from
      // the layout makes bind throw.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.group_additional_charges;
      Group groupAdditionalCharges = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group groupDiscount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.group_gst;
      Group groupGst = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGst == null) {
        break missingId;
      }

      id = R.id.iv_additional_charges;
      ImageView ivAdditionalCharges = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_gst_info;
      ImageView ivGstInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGstInfo == null) {
        break missingId;
      }

      id = R.id.tv_label_additional_charges;
      TextView tvLabelAdditionalCharges = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.tv_label_bill_total;
      TextView tvLabelBillTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBillTotal == null) {
        break missingId;
      }

      id = R.id.tv_label_discount;
      TextView tvLabelDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.id.tv_label_gst;
      TextView tvLabelGst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGst == null) {
        break missingId;
      }

      id = R.id.tv_label_subtotal;
      TextView tvLabelSubtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      TextView tvLabelTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_value_additional_charges;
      TextView tvValueAdditionalCharges = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.tv_value_discount;
      TextView tvValueDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueDiscount == null) {
        break missingId;
      }

      id = R.id.tv_value_gst;
      TextView tvValueGst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueGst == null) {
        break missingId;
      }

      id = R.id.tv_value_subtotal;
      TextView tvValueSubtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_value_total;
      TextView tvValueTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotal == null) {
        break missingId;
      }

      // The block can only be left by this return or by a break, so the code after it runs only
      // when a view is missing.
      return new BillSummaryBinding((CardView) rootView, btnAddDiscountCharges,
          cbInterstateTransaction, divider1, divider2, divider3, divider4, divider5, dividerBottom,
          dividerTop, groupAdditionalCharges, groupDiscount, groupGst, ivAdditionalCharges,
          ivDiscount, ivGstInfo, tvLabelAdditionalCharges, tvLabelBillTotal, tvLabelDiscount,
          tvLabelGst, tvLabelSubtotal, tvLabelTotal, tvValueAdditionalCharges, tvValueDiscount,
          tvValueGst, tvValueSubtotal, tvValueTotal);
    }
    // getResourceName turns the bare integer id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
