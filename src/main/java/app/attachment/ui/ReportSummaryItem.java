/*
 * Builds a groupie list row with a title and two value strings, where viewType picks the layout:
 * item_customer_vendor_report_header for 0, item_report_header for 1 and item_category_report
 * otherwise. bind fills every type the same way, directly or through bindHeader, and shows the
 * left value only when it is non-empty. Types 0 and 1 build their binding through createHolder and
 * GuidelineRowBinding.bind, while other types look up their five views one by one.
 */
package app.attachment.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.GuidelineRowBinding;
import app.util.AppUtils;
import com.xwray.groupie.viewbinding.BindableItem;

/**
 * List row whose layout and binding type follow viewType. Types 0 and 1 use GuidelineRowBinding,
 * and any other value uses GuidelineRowBinding. getLayout, initializeViewBinding and bind must agree
 * on this split.
 */
public final class ReportSummaryItem extends BindableItem {
    public final String title;
    public final String leftValue;
    public final String rightValue;
    /**
     * Final, so getLayout, initializeViewBinding and bind always see the same type for one item.
     */
    public final int viewType;

    /**
     * Any int is accepted for n; values other than 0 and 1 all take the default branches.
     */
    public ReportSummaryItem(final String title, final String leftValue, final String rightValue, final int n) {
        super();
        this.viewType = n;
        this.title = title;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    public void bind(final ViewBinding viewBinding, final int n) {
        // The casts below assume the binding came from initializeViewBinding on an item with the same
        // viewType; a mismatch throws ClassCastException.
        switch (this.viewType) {
            default: {
                // This binding comes from the manual lookups in the default branch of
                // initializeViewBinding.
                final GuidelineRowBinding reportSummaryBinding = (GuidelineRowBinding) viewBinding;
                reportSummaryBinding.titleText.setText(this.title);
                reportSummaryBinding.leftValueText.setText(this.leftValue);
                reportSummaryBinding.rightValueText.setText(this.rightValue);
                // TextUtils.isEmpty is true for null and "", so a leftValue of "" or null hides
                // leftValueText and "12" shows it; the visibility of rightValueText is never
                // changed here.
                if (!TextUtils.isEmpty(this.leftValue)) {
                    AppUtils.showView(reportSummaryBinding.leftValueText);
                    return;
                }
                AppUtils.hideView(reportSummaryBinding.leftValueText);
                return;
            }
            case 1: {
                // Cases 0 and 1 delegate to bindHeader, which sets the same three texts and the
                // same left value visibility as the default branch.
                this.bindHeader((GuidelineRowBinding) viewBinding);
                return;
            }
            case 0: {
                this.bindHeader((GuidelineRowBinding) viewBinding);
                return;
            }
        }
    }

    @Override
    public ViewBinding initializeViewBinding(final View view) {
        switch (this.viewType) {
            default: {
                // Tracks the id that was not found, for the error message
                int missingId = R.id.guideline_left;
                // missingId is set before each of the five lookups, so the exception names the
                // first view missing from the layout; the root must be a ConstraintLayout.
                final Guideline viewById2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
                if (viewById2 != null) {
                    missingId = R.id.guideline_right;
                    final Guideline viewById3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
                    if (viewById3 != null) {
                        missingId = R.id.tv_title;
                        final TextView viewById4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (viewById4 != null) {
                            missingId = R.id.tv_value_left;
                            final TextView viewById5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_left);
                            if (viewById5 != null) {
                                missingId = R.id.tv_value_right;
                                final TextView viewById6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_right);
                                if (viewById6 != null) {
                                    return new GuidelineRowBinding((ConstraintLayout) view, viewById2, viewById3, viewById4, viewById5, viewById6);
                                }
                            }
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // Types 0 and 1 build the binding through createHolder rather than through the
                // manual lookups.
                return this.createHolder(view);

            case 0:
                return this.createHolder(view);
        }
    }

    /**
     * Both branches set the title and both values, then show or hide leftValueText depending on
     * whether leftValue is empty; for example, a null leftValue hides it.
     */
    public void bindHeader(final GuidelineRowBinding binding) {
        switch (this.viewType) {
            case 0: {
                binding.titleText.setText(this.title);
                binding.leftValueText.setText(this.leftValue);
                binding.rightValueText.setText(this.rightValue);
                if (!TextUtils.isEmpty(this.leftValue)) {
                    AppUtils.showView(binding.leftValueText);
                    return;
                }
                AppUtils.hideView(binding.leftValueText);
                return;
            }
            default: {
                binding.titleText.setText(this.title);
                binding.leftValueText.setText(this.leftValue);
                binding.rightValueText.setText(this.rightValue);
                if (!TextUtils.isEmpty(this.leftValue)) {
                    AppUtils.showView(binding.leftValueText);
                    return;
                }
                AppUtils.hideView(binding.leftValueText);
            }
        }
    }

    public GuidelineRowBinding createHolder(final View view) {
        // Every viewType reaches GuidelineRowBinding.bind, so the result does not depend on which
        // branch runs.
        switch (this.viewType) {
            default: {
                return GuidelineRowBinding.bind(view);
            }
            case 0: {
                return GuidelineRowBinding.bind(view);
            }
        }
    }

    @Override
    public int getLayout() {
        // Each layout must contain the views that the matching initializeViewBinding branch looks up.
        switch (this.viewType) {
            default: {
                return R.layout.item_category_report;
            }
            case 1: {
                return R.layout.item_report_header;
            }
            case 0: {
                return R.layout.item_customer_vendor_report_header;
            }
        }
    }
}
