/*
 * Inflates a layout and binds its add button, empty-state Group, RecyclerView and message TextView
 * into final fields. inflate builds the view tree, adds it to the parent only when asked, then
 * looks up each required child by id in a fixed order. The first missing child stops the search
 * and raises a NullPointerException naming its resource. Only when all four are found is a binding
 * built around the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

public final class CustomerVendorEntriesBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton addButton;

  @NonNull public final Group noEntriesGroup;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView noEntriesText;

  public CustomerVendorEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull Group noEntriesGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView noEntriesText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.noEntriesGroup = noEntriesGroup;
    this.recyclerView = recyclerView;
    this.noEntriesText = noEntriesText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerVendorEntriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without adding the view. Adding happens separately below, so a true flag with a null
    // parent fails at addView.
    View rootView = inflater.inflate(R.layout.fragment_customer_vendor_entries, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the most recently tried resource id, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_add_customer_vendor;
      MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.group_no_entries;
      Group noEntriesGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (noEntriesGroup == null) {
        break missingId;
      }

      id = R.id.rv_customer_vendor_entries;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_entries;
      TextView noEntriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noEntriesText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CustomerVendorEntriesBinding((ConstraintLayout) rootView, addButton,
          noEntriesGroup, recyclerView, noEntriesText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_no_entries is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
