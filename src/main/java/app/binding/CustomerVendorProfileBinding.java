/*
 * Inflates a layout and collects its nested action-button binding, a progress bar, a RecyclerView
 * and an empty-state TextView. inflate builds the tree without attaching, adds it to the parent
 * only when asked, then looks up each child in order, breaking out of the labelled block at the
 * first null. The nested binding is built as soon as its container is found, before the remaining
 * lookups run. A missing child ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

public final class CustomerVendorProfileBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ActionButtonsBinding buttonContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView noEntriesText;

  public CustomerVendorProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionButtonsBinding buttonContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView noEntriesText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.noEntriesText = noEntriesText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerVendorProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_customer_vendor_profile, parent, false);
    // With a null parent, passing true fails at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The container is found as a plain View and then passed to ActionButtonsBinding.bind to
      // get the nested binding held in the buttonContainer field.
      id = R.id.btn_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      ActionButtonsBinding binding_btnContainer = ActionButtonsBinding.bind(buttonContainer);

      // This id comes from another package's R class, not this module's, so the layout must
      // declare its progress bar with that same id for the lookup to succeed.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout.
      return new CustomerVendorProfileBinding((RelativeLayout) rootView, binding_btnContainer,
          progressBar, recyclerView, noEntriesText);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order, for example btn_container if that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
