/*
 * Bottom sheet that lets the user pick one of three report types and request its download.
 * onViewCreated titles the toolbar, labels the three radio buttons, and wires the close and
 * download buttons to ReportOptionClickListener with actions 0 and 1. That listener reads the
 * checked button and reports the chosen ReportType through callback. The binding built in
 * onCreateView is also read by that listener and by SalesReportTabListener, which drives the
 * download button's loading state.
 */
package app.receivable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.ReportType;

import app.attachment.ui.BottomSheetShowListener;
import app.binding.BottomSheetReportBinding;
import app.util2.NullChecks;
import base.BaseBottomSheet;
import onboarding.ui.RadioCheckListener;

public final class DownloadReportDialog extends BaseBottomSheet {

    public static final int defaultValue = 0;

    /**
     * Null until onCreateView; it is read here and by the click and response listeners, each of
     * which throws through NullChecks if it is unset.
     */
    public BottomSheetReportBinding binding;

    /**
     * Set by the owner; while it is null, a download click reports nothing and the sheet stays
     * open.
     */
    public ReportTypeCallback callback;

    /**
     * Receives the report type chosen when the download button is pressed.
     */
    public interface ReportTypeCallback {
        void onReportTypeSelected(ReportType reportType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Not attached to the parent here, because the dialog fragment places the returned root
        // itself.
        this.binding = BottomSheetReportBinding.inflate(inflater, viewGroup, false);
        ConstraintLayout root = this.binding.root;
        NullChecks.checkNotNullMessage(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The binding is re-read and null-checked before each use, so every step fails fast if the
        // view was never inflated.
        BottomSheetReportBinding bottomSheetReportBinding = this.binding;
        if (bottomSheetReportBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding.toolbar.toolbar.setTitle(getString(R.string.title_download_sales_report));
        BottomSheetReportBinding bottomSheetReportBinding2 = this.binding;
        if (bottomSheetReportBinding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Action 0 makes the listener dismiss the sheet.
        bottomSheetReportBinding2.toolbar.closeButton.setOnClickListener(new ReportOptionClickListener(this, 0));
        BottomSheetReportBinding bottomSheetReportBinding3 = this.binding;
        if (bottomSheetReportBinding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding3.rbOne.setText(getString(R.string.label_sales_item_report));
        BottomSheetReportBinding bottomSheetReportBinding4 = this.binding;
        if (bottomSheetReportBinding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding4.rbTwo.setText(getString(R.string.label_salesperson_report));
        BottomSheetReportBinding bottomSheetReportBinding5 = this.binding;
        if (bottomSheetReportBinding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding5.rbThree.setText(getString(R.string.label_customer_report));
        BottomSheetReportBinding bottomSheetReportBinding6 = this.binding;
        if (bottomSheetReportBinding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding6.rgDownloadReport.setOnCheckedChangeListener(new RadioCheckListener(this));
        BottomSheetReportBinding bottomSheetReportBinding7 = this.binding;
        if (bottomSheetReportBinding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        bottomSheetReportBinding7.btnDownload.setOnClickListener(new ReportOptionClickListener(this, 1));
        // getDialog is null when the fragment is not shown as a dialog, so the show listener is
        // set only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_25);
        }
    }
}
