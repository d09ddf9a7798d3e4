/*
 * Binds an existing report summary view, resolving its reports button, amount text and title text
 * in that order and keeping them for direct access. The first required child that cannot be found
 * stops binding with an exception naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnReports;
    public final TextView tvAmount;
    public final TextView tvTitle;

    public ReportSummaryBinding(ConstraintLayout rootView, MaterialButton btnReports, TextView tvAmount, TextView tvTitle) {
        this.rootView = rootView;
        this.btnReports = btnReports;
        this.tvAmount = tvAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView must already be inflated and be a ConstraintLayout; nothing is inflated or attached
     * here.
     */
    public static ReportSummaryBinding bind(View rootView) {
        // id is advanced before each lookup, so a missing tv_amount leaves id at tv_amount and the
        // throw reports that name.
        int id = R.id.btn_reports;
        MaterialButton btnReports = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_reports);
        if (btnReports != null) {
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
            if (tvAmount != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    return new ReportSummaryBinding((ConstraintLayout) rootView, btnReports, tvAmount, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
