/*
 * Binds an empty-state layout made of an image and a RecyclerView listing points. bind requires
 * both children and casts the root to ConstraintLayout. If either child is missing, it throws with
 * the missing ID's resource name. getRoot returns that root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyPointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RecyclerView pointsList;

  public EmptyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull RecyclerView pointsList) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pointsList = pointsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPointsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the message names
      // iv_managing_sales_expense.
      id = R.id.iv_managing_sales_expense;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv_empty_points;
      // The RecyclerView type comes from this assignment; a view of another type under
      // rv_empty_points throws ClassCastException rather than the missing-view error.
      RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new EmptyPointsBinding((ConstraintLayout) rootView, imageView, pointsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
