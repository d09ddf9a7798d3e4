/*
 * Reacts to a report type picked in the download dialog by saving it on the activity's view model
 * and then starting the download, asking for storage permission first where the platform needs it.
 */
package app.expensereport.ui;

import android.os.Build;

import com.pelvonor.quatedex.common.model.ReportType;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;

import app.util2.NullChecks;
import androidx.core.content.ContextCompat;

public final class ReportTypeSelectionHandler implements DownloadReportDialogFragment.ReportTypeListener {
    public final ExpenseReportActivity activity;

    @Override
    public void onReportTypeSelected(ReportType reportType) {
        NullChecks.checkParameterNotNull(reportType, "reportType");
        ExpenseReportActivity activity = this.activity;
        activity.getViewModel().reportType = reportType;
        // Runtime permissions exist from API 23 on; below that the download starts at once. A
        // check result of 0 means the permission was granted.
        if (Build.VERSION.SDK_INT >= 23) {
            ExpenseReportActivity reportActivity = this.activity;
            if (ContextCompat.checkSelfPermission(reportActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                reportActivity.downloadReport(false);
                return;
            } else {
                // Asks for both storage permissions with request code 221 and returns without
                // downloading; the user's answer arrives in the activity's permission callback.
                reportActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 221);
                return;
            }
        }
        this.activity.downloadReport(false);
    }

    public ReportTypeSelectionHandler(ExpenseReportActivity activity) {
        this.activity = activity;
    }
}
