/*
 * Click handler shared by the close and download buttons of DownloadReportDialog, with the action
 * value picking the behaviour. For downloads it maps the checked radio button of the dialog's
 * group to a ReportType and hands it to the dialog's callback.
 */
package app.receivable;

import android.view.View;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.ReportType;

import app.binding.BottomSheetReportBinding;
import app.util2.NullChecks;

public final class ReportOptionClickListener implements View.OnClickListener {

    // 0 closes the dialog, any other value starts the download
    public final int action;

    /**
     * The dialog whose binding and callback are read on each click.
     */
    public final DownloadReportDialog dialog;

    public ReportOptionClickListener(DownloadReportDialog downloadReportDialog, int action) {
        this.action = action;
        this.dialog = downloadReportDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            DownloadReportDialog downloadReportDialog = this.dialog;
            NullChecks.checkParameterNotNull(downloadReportDialog, "this$0");
            // Only this action dismisses; a download click leaves the sheet open for the download
            // response handler to close.
            downloadReportDialog.dismiss();
            return;
        }
        DownloadReportDialog downloadReportDialog2 = this.dialog;
        NullChecks.checkParameterNotNull(downloadReportDialog2, "this$0");
        // The binding is read at click time, so the view must still exist.
        BottomSheetReportBinding bottomSheetReportBinding = downloadReportDialog2.binding;
        if (bottomSheetReportBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // rb_1 gives SALES_ITEMS, rb_2 gives SALESPERSON, and any other id, including -1 when
        // nothing is checked, gives CUSTOMER.
        switch (bottomSheetReportBinding.rgDownloadReport.getCheckedRadioButtonId()) {
            case R.id.rb_1:
                DownloadReportDialog.ReportTypeCallback reportTypeCallback = downloadReportDialog2.callback;
                // With no callback set, the click does nothing and the dialog is not dismissed.
                if (reportTypeCallback != null) {
                    reportTypeCallback.onReportTypeSelected(ReportType.SALES_ITEMS);
                    return;
                }
                return;
            case R.id.rb_2:
                DownloadReportDialog.ReportTypeCallback reportTypeCallback2 = downloadReportDialog2.callback;
                if (reportTypeCallback2 != null) {
                    reportTypeCallback2.onReportTypeSelected(ReportType.SALESPERSON);
                    return;
                }
                return;
            default:
                DownloadReportDialog.ReportTypeCallback reportTypeCallback3 = downloadReportDialog2.callback;
                if (reportTypeCallback3 != null) {
                    reportTypeCallback3.onReportTypeSelected(ReportType.CUSTOMER);
                    return;
                }
                return;
        }
    }
}
