/*
 * Inflates a summary layout and exposes a divider, a RecyclerView and a total-value TextView.
 * inflate always inflates without a parent and rejects attachToParent. It then checks seven
 * required children in order: two dividers, the list, three label TextViews and the total. A
 * missing child stops the chain and throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

public final class GstInfoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View divider;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView totalValue;

  public GstInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelAmountText, @NonNull TextView labelTaxText,
      @NonNull TextView labelTotalText, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GstInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated without a parent; attaching is not supported
    View rootView = inflater.inflate(R.layout.layout_gst_info, null, false);
    // throw null raises a NullPointerException, so passing true fails before any lookup runs.
    if (attachToParent) {
      throw null;
    }
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // The divider field is bound to divider_2. divider_1 is looked up only so that bind fails
      // when it is missing.
      id = R.id.divider_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_gst;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView labelAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelAmountText == null) {
        break missingId;
      }

      id = R.id.tv_label_tax;
      TextView labelTaxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTaxText == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      TextView labelTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTotalText == null) {
        break missingId;
      }

      // The total TextView is checked last. If several views are missing, the error names the
      // earliest in this order, for example divider_1 before tv_value_total.
      id = R.id.tv_value_total;
      TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new GstInfoBinding((ConstraintLayout) rootView, divider1, divider, recyclerView,
          labelAmountText, labelTaxText, labelTotalText, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
