/*
 * Inflates the business list screen and collects its continue button, button card, list, loading
 * layout and two included sub-layouts into final fields. inflate looks up the child ids in a fixed
 * order and stops at the first one that is missing, raising an exception with that id's name. The
 * included error and toolbar views are wrapped by their own bind methods as soon as each one is
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.baseui.binding.ToolbarLayoutBinding;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView, the LinearLayout root of the inflated layout; errorLayout and
 * toolbarLayout are nested bindings rather than plain views.
 */
public final class BusinessListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final RecyclerView entriesRecyclerView;

  @NonNull
  public final CardView buttonHolder;

  @NonNull
  public final RetryErrorBinding errorLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  public BusinessListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton continueButton, @NonNull CardView buttonHolder,
      @NonNull RetryErrorBinding errorLayout, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView entriesRecyclerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.buttonHolder = buttonHolder;
    this.errorLayout = errorLayout;
    this.toolbarLayout = toolbarLayout;
    this.loadingLayout = loadingLayout;
    this.entriesRecyclerView = entriesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned; attaching, when asked,
    // happens before the lookups below and therefore persists even if one of them fails.
    View root = inflater.inflate(R.layout.fragment_business_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_continue;
      LoadingButton continueButton = (LoadingButton) ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.holder_button;
      CardView buttonHolder = (CardView) ViewBindings.findChildViewById(root, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(root, id);
      if (layoutError == null) {
        break missingId;
      }
      // RetryErrorBinding.bind is reached only once layout_error is found, so it never receives null.
      RetryErrorBinding errorLayout = RetryErrorBinding.bind(layoutError);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(root, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // As with the error layout, ToolbarLayoutBinding.bind runs only after layout_toolbar is
      // found but before ll_loading and rv_all_entries are checked, so it has already run if
      // either of those is missing.
      ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(layoutToolbar);

      id = R.id.ll_loading;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_all_entries;
      RecyclerView entriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (entriesRecyclerView == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded; root is then cast to
      // LinearLayout, which throws if the layout's top view is of another type.
      return new BusinessListBinding((LinearLayout) root, continueButton, buttonHolder,
          errorLayout, toolbarLayout, loadingLayout, entriesRecyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
