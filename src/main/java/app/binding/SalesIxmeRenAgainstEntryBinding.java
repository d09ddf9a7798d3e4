/*
 * Inflates the screen for recording a payment against one entry and wires every view it needs into
 * a single binding. The views are date, discount and amount fields with their input layouts, a
 * progress bar, a scroll view, entry date and name labels, and two included sub-layouts. The
 * bottom include is handed to SavingPaymentBinding.bind. The overview include's six children are
 * found here directly and wrapped in a SalesExpenseOverviewBinding. inflate checks views one at a
 * time in a fixed order and throws on the first one missing, so a layout change must keep every
 * id, and every root type, that it casts to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_sales_expense_payment_against_entry
 */
public final class SalesIxmeRenAgainstEntryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etDiscountDescription;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilPaymentAmount;

  @NonNull
  public final TextView tvEntryDate;

  @NonNull
  public final TextView tvName;

  /**
   * Nested binding for the bottom include, built by SavingPaymentBinding.bind from the include's
   * root view.
   */
  @NonNull
  public final SavingPaymentBinding addPaymentBottom;

  /**
   * Nested binding for the overview include, built inside inflate from children found within that
   * include.
   */
  @NonNull
  public final SalesExpenseOverviewBinding overview;

  /**
   * tilDate and tilDiscountDescription must be supplied but are not kept. tilPaymentAmount is the
   * only input layout with a public field.
   */
  public SalesIxmeRenAgainstEntryBinding(@NonNull final RelativeLayout root,
      @NonNull final TextInputEditText etDate, @NonNull final TextInputEditText etDiscountDescription,
      @NonNull final TextInputEditText etPaymentAmount, @NonNull final ProgressBar progressBar,
      @NonNull final ScrollView scrollView, @NonNull final TextInputLayout tilDate,
      @NonNull final TextInputLayout tilDiscountDescription,
      @NonNull final TextInputLayout tilPaymentAmount, @NonNull final TextView tvEntryDate,
      @NonNull final TextView tvName, @NonNull final SavingPaymentBinding addPaymentBottom,
      @NonNull final SalesExpenseOverviewBinding overview) {
    this.root = root;
    this.etDate = etDate;
    this.etDiscountDescription = etDiscountDescription;
    this.etPaymentAmount = etPaymentAmount;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tilPaymentAmount = tilPaymentAmount;
    this.tvEntryDate = tvEntryDate;
    this.tvName = tvName;
    this.addPaymentBottom = addPaymentBottom;
    this.overview = overview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SalesIxmeRenAgainstEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params while keeping
    // the layout's RelativeLayout root as the returned view.
    View view = inflater.inflate(R.layout.fragment_sales_expense_payment_against_entry, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id tracks the outer lookup in progress. On any failed outer check, the final throw reports
    // that id's resource name.
    int id;
    missingId: {
      id = R.id.et_date;
      TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (etDate != null) {
        id = R.id.et_discount_description;
        TextInputEditText etDiscountDescription = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etDiscountDescription != null) {
          id = R.id.et_payment_amount;
          TextInputEditText etPaymentAmount = (TextInputEditText) ViewBindings.findChildViewById(view, id);
          if (etPaymentAmount != null) {
            // The progress bar id comes from com.facebook.R rather than the app's R, so the
            // layout's progress bar must use that id for the lookup to succeed.
            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
              id = R.id.scroll_view;
              ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
              if (scrollView != null) {
                id = R.id.til_date;
                TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (tilDate != null) {
                  id = R.id.til_discount_description;
                  TextInputLayout tilDiscountDescription = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                  if (tilDiscountDescription != null) {
                    id = R.id.til_payment_amount;
                    TextInputLayout tilPaymentAmount = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (tilPaymentAmount != null) {
                      id = R.id.tv_entry_date;
                      TextView tvEntryDate = (TextView) ViewBindings.findChildViewById(view, id);
                      if (tvEntryDate != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                          id = R.id.view_add_payment_bottom;
                          // This is searched as a plain View, because only its presence is checked
                          // here; the include's own child lookups happen in
                          // SavingPaymentBinding.bind.
                          View viewAddPaymentBottom = ViewBindings.findChildViewById(view, id);
                          if (viewAddPaymentBottom != null) {
                            // Any failure inside SavingPaymentBinding.bind surfaces from that
                            // call, before the overview include is searched.
                            SavingPaymentBinding addPaymentBottom = SavingPaymentBinding.bind(viewAddPaymentBottom);
                            id = R.id.view_sale_expense_payment_overview;
                            // The overview include is found under the outer root, but its children
                            // are searched only beneath this include view.
                            View viewSaleIxmeRenOverview = ViewBindings.findChildViewById(view, id);
                            if (viewSaleIxmeRenOverview != null) {
                              // The overview's child views are looked up inside the included layout
                              int overviewId = R.id.divider_1;
                              // A separate overviewId is used so the outer id keeps naming the
                              // include while inner misses are reported by their own ids.
                              View divider1 = ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                              if (divider1 != null) {
                                overviewId = R.id.guideline_vertical_50;
                                Guideline guidelineVertical50 = (Guideline) ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                                if (guidelineVertical50 != null) {
                                  overviewId = R.id.tv_title_left;
                                  TextView tvTitleLeft = (TextView) ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                                  if (tvTitleLeft != null) {
                                    overviewId = R.id.tv_title_right;
                                    TextView tvTitleRight = (TextView) ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                                    if (tvTitleRight != null) {
                                      overviewId = R.id.tv_value_left;
                                      TextView tvValueLeft = (TextView) ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                                      if (tvValueLeft != null) {
                                        overviewId = R.id.tv_value_right;
                                        TextView tvValueRight = (TextView) ViewBindings.findChildViewById(viewSaleIxmeRenOverview, overviewId);
                                        if (tvValueRight != null) {
                                          // The include's root must be a ConstraintLayout, and the
                                          // guideline must be a Guideline; otherwise the casts
                                          // throw ClassCastException.
                                          SalesExpenseOverviewBinding overview = new SalesExpenseOverviewBinding((ConstraintLayout) viewSaleIxmeRenOverview, divider1, guidelineVertical50, tvTitleLeft, tvTitleRight, tvValueLeft, tvValueRight);
                                          // The outer root is cast to RelativeLayout, matching the
                                          // type of the root field.
                                          return new SalesIxmeRenAgainstEntryBinding((RelativeLayout) view, etDate, etDiscountDescription, etPaymentAmount, progressBar, scrollView, tilDate, tilDiscountDescription, tilPaymentAmount, tvEntryDate, tvName, addPaymentBottom, overview);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                              // Reached only when the overview include exists but one of its six
                              // children is missing. Example: if tv_value_left is absent,
                              // overviewId is R.id.tv_value_left and the include's resources
                              // supply its name.
                              throw new NullPointerException("Missing required view with ID: ".concat(viewSaleIxmeRenOverview.getResources().getResourceName(overviewId)));
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any outer lookup fails. id then names that view; for example, it is
    // R.id.view_sale_expense_payment_overview if the include itself is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
