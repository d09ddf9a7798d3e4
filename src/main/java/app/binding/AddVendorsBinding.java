/*
 * Keeps the vendor picker's views as final fields, so code can switch between the list, the
 * progress bar and the no-match text without further lookups. getRoot returns the ConstraintLayout
 * at the top.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_search_vendor, the vendor picker: the vendor list, its progress, the
 * no-match text and the add-vendor row. SearchVendorFragment builds it by hand.
 */
public final class AddVendorsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final View divider1;

  /**
   * A ConstraintLayout Group, so one visibility change shows or hides every view it references at
   * once.
   */
  @NonNull public final Group groupVendorOptions;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView rvVendors;

  @NonNull public final TextView tvLabelAddVendor;

  @NonNull public final TextView tvNoMatch;

  /**
   * Each of the seven arguments is stored unchanged and never checked.
   */
  public AddVendorsBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
      @NonNull Group groupVendorOptions, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVendors, @NonNull TextView tvLabelAddVendor,
      @NonNull TextView tvNoMatch) {
    this.root = root;
    this.divider1 = divider1;
    this.groupVendorOptions = groupVendorOptions;
    this.progressBar = progressBar;
    this.rvVendors = rvVendors;
    this.tvLabelAddVendor = tvLabelAddVendor;
    this.tvNoMatch = tvNoMatch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
