/*
 * Binds a balance card showing a customer or vendor name, two title/value columns, an amount to
 * receive and a yet-to-receive line. bind requires ten children, in a fixed order. Three of them
 * are the border, divider and vertical guideline, which the constructor accepts alongside seven
 * text views. Only the text views and the card root become public fields, and callers fill those
 * with values. getRoot returns the card for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalanceCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView customerNameView;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView leftValueView;

  @NonNull
  public final TextView rightTitleView;

  @NonNull
  public final TextView rightValueView;

  @NonNull
  public final TextView toReceiveAmountView;

  @NonNull
  public final TextView yetToReceiveView;

  /**
   * bind passes bgBorder, divider1 and guidelineVertical50 positionally into headerContainer,
   * headerDivider and displayText. The six TextView parameters are also positional, and their
   * order differs from the field order. If lookups in bind are reordered, the argument list must
   * still match these parameters, or values land in the wrong fields without any compile error.
   */
  public BalanceCardBinding(@NonNull CardView rootView, @NonNull View headerContainer,
      @NonNull View headerDivider, @NonNull Guideline displayText,
      @NonNull TextView customerNameView, @NonNull TextView leftTitleView,
      @NonNull TextView rightTitleView, @NonNull TextView toReceiveAmountView,
      @NonNull TextView leftValueView, @NonNull TextView rightValueView,
      @NonNull TextView yetToReceiveView) {
    this.rootView = rootView;
    this.customerNameView = customerNameView;
    this.leftTitleView = leftTitleView;
    this.rightTitleView = rightTitleView;
    this.toReceiveAmountView = toReceiveAmountView;
    this.leftValueView = leftValueView;
    this.rightValueView = rightValueView;
    this.yetToReceiveView = yetToReceiveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing several children reports only the
      // earliest one in this sequence. For example, if bg_border and tv_yet_to_receive are both
      // absent, the message names bg_border.
      id = R.id.bg_border;
      View bgBorder = ViewBindings.findChildViewById(rootView, id);
      if (bgBorder == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_50;
      // findChildViewById is generic, so the Guideline type comes only from this assignment. A
      // view of another type under this ID fails with ClassCastException, not with the
      // missing-view message.
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.tv_customer_vendor_name;
      TextView tvCustomerVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerVendorName == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_to_receive_amount;
      TextView tvToReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_value_left;
      TextView tvValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeft == null) {
        break missingId;
      }

      id = R.id.tv_value_right;
      TextView tvValueRight = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRight == null) {
        break missingId;
      }

      id = R.id.tv_yet_to_receive;
      TextView tvYetToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvYetToReceive == null) {
        break missingId;
      }

      // The root is cast to CardView only after all ten children are found, so a wrong root type
      // surfaces only for a layout that is otherwise complete.
      return new BalanceCardBinding((CardView) rootView, bgBorder, divider1,
          guidelineVertical50, tvCustomerVendorName, tvTitleLeft, tvTitleRight, tvToReceiveAmount,
          tvValueLeft, tvValueRight, tvYetToReceive);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // identifies the layout child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
