/*
 * Binds an already inflated constraint layout that shows a tax-type title and its value. bind
 * finds the two text views inside the given root and fails loudly when either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

public final class GstDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleGstType;

  @NonNull
  public final TextView valueGst;

  public GstDetailBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView titleGstType, @NonNull final TextView valueGst) {
    this.root = root;
    this.titleGstType = titleGstType;
    this.valueGst = valueGst;
  }

  @NonNull
  public static GstDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so on fall-through the exception names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tv_title_gst_type;
      TextView tvTitleGstType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGstType != null) {
        id = R.id.tv_value_gst;
        TextView tvValueGst = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvValueGst != null) {
          // The root must itself be a ConstraintLayout; any other view type makes this cast throw
          // ClassCastException.
          return new GstDetailBinding((ConstraintLayout) rootView, tvTitleGstType, tvValueGst);
        }
      }
    }
    // Example: if tv_title_gst_type is found but tv_value_gst is not, id is still
    // R.id.tv_value_gst here, and the message shows that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
