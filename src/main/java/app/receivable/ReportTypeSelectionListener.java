/*
 * Callback for the download sheet that records the chosen report type on the activity's view model
 * and starts the download, asking for storage permission first when the platform requires it.
 */
package app.receivable;

import android.os.Build;

import com.pelvonor.quatedex.common.model.ReportType;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;

import app.util2.NullChecks;

import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class ReportTypeSelectionListener implements DownloadReportDialog.ReportTypeCallback {

    public final SalesReportActivity activity;

    public ReportTypeSelectionListener(SalesReportActivity salesReportActivity) {
        this.activity = salesReportActivity;
    }

    @Override
    public void onReportTypeSelected(ReportType reportType) {
        NullChecks.checkParameterNotNull(reportType, "reportType");
        SalesReportActivity salesReportActivity = this.activity;
        // Stored before branching, so every path below leaves the chosen type on the view model.
        salesReportActivity.getViewModel().reportType = reportType;
        // Runtime permissions exist from API 23; below that, storage access is granted at install,
        // so the download starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            SalesReportActivity salesReportActivity2 = this.activity;
            Objects.requireNonNull(salesReportActivity2);
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(salesReportActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                salesReportActivity2.startDownload(false);
                return;
            } else {
                // Request code 221 tags the answer delivered to the activity's
                // onRequestPermissionsResult.
                salesReportActivity2.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 221);
                return;
            }
        }
        this.activity.startDownload(false);
    }
}
