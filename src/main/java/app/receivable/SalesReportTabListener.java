/*
 * Serves the sales report activity in two roles: it names the report tabs by position, and it
 * observes download responses. For each response it first syncs the download sheet's button with
 * the state, setting it to loading while pending and to default otherwise. On success it then
 * closes the sheet and opens the downloaded file in another app; on error it closes the sheet and
 * shows a toast. The sheet is found through the activity's downloadDialog field and is touched
 * only while it is added.
 */
package app.receivable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.BottomSheetReportBinding;
import app.error.ErrorMessages;
import app.sales.DownloadFileResponse;
import app.util2.NullChecks;

public final class SalesReportTabListener implements TabLayoutMediator.TabConfigurationStrategy, Observer {

    public final SalesReportActivity activity;

    public SalesReportTabListener(SalesReportActivity salesReportActivity, int type) {
        this.activity = salesReportActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 is the items tab, 1 is the salesperson tab, and any other position, such as
        // 2, is the customers tab.
        Activity salesReportActivity = this.activity;
        NullChecks.checkParameterNotNull(salesReportActivity, "this$0");
        tab.setText(position != 0 ? position != 1 ? salesReportActivity.getString(R.string.label_customers) : salesReportActivity.getString(R.string.label_salesperson) : salesReportActivity.getString(R.string.label_items));
    }

    @Override
    public void onChanged(Object obj) {
        SalesReportActivity salesReportActivity = this.activity;
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        NullChecks.checkParameterNotNull(salesReportActivity, "this$0");
        Fragment fragment = salesReportActivity.downloadDialog;
        // isAdded keeps this from touching a sheet that is not currently attached.
        boolean dialogShown = fragment != null && fragment.isAdded();
        if (dialogShown) {
            DownloadReportDialog downloadReportDialog = salesReportActivity.downloadDialog;
            if (downloadReportDialog != null) {
                NullChecks.checkNotNullMessage(responseWrapper, "it");
                LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
                NullChecks.checkParameterNotNull(responseWrapper, "responseWrapper");
                // Loading sets the button to LOADING, Success and Error reset it to DEFAULT, and
                // any other subtype leaves it unchanged.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    BottomSheetReportBinding bottomSheetReportBinding = downloadReportDialog.binding;
                    if (bottomSheetReportBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton loadingButton = bottomSheetReportBinding.btnDownload;
                    NullChecks.checkNotNullMessage(loadingButton, "binding.btnDownload");
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    BottomSheetReportBinding bottomSheetReportBinding2 = downloadReportDialog.binding;
                    if (bottomSheetReportBinding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton loadingButton2 = bottomSheetReportBinding2.btnDownload;
                    NullChecks.checkNotNullMessage(loadingButton2, "binding.btnDownload");
                    loadingButton2.setState(defaultState, null);
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    BottomSheetReportBinding bottomSheetReportBinding3 = downloadReportDialog.binding;
                    if (bottomSheetReportBinding3 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LoadingButton loadingButton3 = bottomSheetReportBinding3.btnDownload;
                    NullChecks.checkNotNullMessage(loadingButton3, "binding.btnDownload");
                    loadingButton3.setState(defaultState, null);
                }
            }
        }
        // Nothing else happens while the request is pending, and the sheet stays open.
        if (responseWrapper instanceof ResponseWrapper.Loading) {
            return;
        }
        if (responseWrapper instanceof ResponseWrapper.Success) {
            // Closed before the file is opened, so the sheet is gone whether or not a viewer is
            // found.
            Fragment fragment3 = salesReportActivity.downloadDialog;
            if (fragment3 != null && fragment3.isAdded()) {
                BottomSheetDialogFragment fragment4 = salesReportActivity.downloadDialog;
                if (fragment4 != null) {
                    fragment4.dismiss();
                }
            }
            // getData may be null for a success, and that case falls through to the toast below.
            DownloadFileResponse data = (DownloadFileResponse) responseWrapper.getData();
            // Both the path and the MIME type must be present; otherwise the same unable-to-open
            // toast is shown below.
            if ((data != null ? data.filePath : null) != null && ((DownloadFileResponse) responseWrapper.getData()).mimeType != null) {
                // filePath is parsed as a URI string and paired with the MIME type so the system
                // can pick a matching viewer.
                Uri item = Uri.parse(((DownloadFileResponse) responseWrapper.getData()).filePath);
                NullChecks.checkNotNullMessage(item, "parse(it.data.filePath)");
                String item2 = ((DownloadFileResponse) responseWrapper.getData()).mimeType;
                NullChecks.checkParameterNotNull(salesReportActivity, "context");
                NullChecks.checkParameterNotNull(item, "uri");
                NullChecks.checkParameterNotNull(item2, "mimeType");
                Intent item3 = new Intent("android.intent.action.VIEW");
                item3.setDataAndType(item, item2);
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the URI.
                item3.setFlags(1);
                // resolveActivity returns null when no installed app handles this type, which
                // would otherwise make startActivity throw.
                if (item3.resolveActivity(salesReportActivity.getPackageManager()) == null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(salesReportActivity, salesReportActivity.getString(R.string.error_unable_to_open_file), 0).show();
                    return;
                } else {
                    salesReportActivity.startActivity(item3);
                    return;
                }
            }
            Toast.makeText(salesReportActivity, salesReportActivity.getString(R.string.error_unable_to_open_file), 0).show();
        } else if (responseWrapper instanceof ResponseWrapper.Error) {
            // The sheet is closed on failure too, so the user sees the toast over the activity.
            Fragment fragment5 = salesReportActivity.downloadDialog;
            if (fragment5 != null && fragment5.isAdded()) {
                BottomSheetDialogFragment fragment6 = salesReportActivity.downloadDialog;
                if (fragment6 != null) {
                    fragment6.dismiss();
                }
            }
            // The error is turned into a message for this activity.
            Toast.makeText(salesReportActivity, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, salesReportActivity, ((ResponseWrapper.Error) responseWrapper).error, null, 4), 0).show();
        }
    }
}
