/*
 * Binds a card for one customer or vendor, showing a name, an amount, a yet-to-receive line and a
 * details icon. bind checks the four children in a fixed order. If all are found it wraps the
 * card; otherwise it throws naming the first missing ID. The icon is required for binding, but
 * only the card and its three text views are exposed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView yetToReceiveView;

  public PartyCardBinding(@NonNull CardView rootView, @NonNull ImageView ivDetails,
      @NonNull TextView amountView, @NonNull TextView nameView,
      @NonNull TextView yetToReceiveView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.nameView = nameView;
    this.yetToReceiveView = yetToReceiveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The icon is checked first, so a card lacking both it and a text view reports iv_details.
      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // BalanceCardBinding uses the same ID. findChildViewById searches only within rootView, so
      // each card resolves to its own name view.
      id = R.id.tv_customer_vendor_name;
      TextView tvCustomerVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerVendorName == null) {
        break missingId;
      }

      id = R.id.tv_yet_to_receive;
      TextView tvYetToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvYetToReceive == null) {
        break missingId;
      }

      // The arguments follow constructor order: icon, amount, name, yet-to-receive. All three text
      // views are TextViews, so their positions must be kept.
      return new PartyCardBinding((CardView) rootView, ivDetails, tvAmount, tvCustomerVendorName,
          tvYetToReceive);
    }
    // getRoot's resources turn the failing numeric ID into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
