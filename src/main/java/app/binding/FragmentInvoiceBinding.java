/*
 * Gathers the invoice screen's views into final fields and can also create itself. inflate loads
 * the layout, finds each child by id and passes the results to the constructor. Two of those
 * children are wrapped in their own bindings through their bind methods first, and getRoot returns
 * the inflated LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

/**
 * Binding for fragment_invoice: the invoice screen's toolbar, its PDF pages with their loading and
 * error states, and the share and back-to-list buttons.
 */
public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditItemBinding btnContainer;

  @NonNull public final ImageView download;

  @NonNull public final RetryErrorBinding errorLayout;

  @NonNull public final ImageView ivBack;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView rvPdfPages;

  @NonNull public final ImageView settings;

  @NonNull public final TextView tvTitle;

  public FragmentInvoiceBinding(@NonNull LinearLayout root, @NonNull EditItemBinding btnContainer,
      @NonNull ImageView download, @NonNull RetryErrorBinding errorLayout,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPdfPages, @NonNull ImageView settings, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnContainer = btnContainer;
    this.download = download;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvPdfPages = rvPdfPages;
    this.settings = settings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Adds the view to parent only when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException; with false, a null parent is accepted.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies the layout params, and
    // attaching is left to the next step.
    View view = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The inflated root must be a LinearLayout, or the cast throws ClassCastException. Each
    // generic findViewById result is cast to the matching constructor parameter type, so a view of
    // another type under one of these ids fails in the same way.
    return new FragmentInvoiceBinding((LinearLayout) view,
        EditItemBinding.bind(view.findViewById(R.id.btn_container)),
        view.findViewById(R.id.download), RetryErrorBinding.bind(view.findViewById(R.id.error_layout)),
        view.findViewById(R.id.iv_back), view.findViewById(R.id.progress_bar),
        view.findViewById(R.id.rv_pdf_pages), view.findViewById(R.id.settings),
        view.findViewById(R.id.tv_title));
  }
}
