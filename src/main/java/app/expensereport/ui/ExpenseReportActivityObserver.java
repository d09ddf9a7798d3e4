/*
 * Acts for the expense report activity both as tab labeller and as observer of download results.
 * onConfigureTab names the report tabs by position. onChanged first mirrors each result on the
 * download sheet's button and then acts on finished outcomes. On success it dismisses the sheet
 * and tries to open the downloaded file in another app; on error it dismisses the sheet and shows
 * a toast. Both methods reach strings, the sheet and the context through the activity given to the
 * constructor.
 */
package app.expensereport.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.BottomSheetReportBinding;
import app.error.ErrorMessages;
import app.sales.DownloadFileResponse;
import app.util2.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class ExpenseReportActivityObserver implements TabLayoutMediator.TabConfigurationStrategy, Observer {
    public final ExpenseReportActivity activity;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {

        NullChecks.checkParameterNotNull(activity, "this$0");
        // Position 0 maps to categories, 1 to vendors, 2 to non vendors and any other value to
        // items; for example, position 3 fails all three tests and gets the items label.
        tab.setText(position != 0 ? (position != 1 ? (position != 2 ? activity.getString(R.string.label_items) : activity.getString(R.string.label_non_vendors)) : activity.getString(R.string.label_vendors)) : activity.getString(R.string.label_categories));
    }

    @Override
    public void onChanged(Object o) {
        ResponseWrapper responseWrapper =  (ResponseWrapper) o;
        NullChecks.checkParameterNotNull(activity, "this$0");
        Fragment fragment = activity.downloadSheet;
        boolean isSheetAdded = false;
        // The button is only touched while the sheet fragment is added; a missing or detached
        // sheet skips this whole block.
        if (fragment != null && fragment.isAdded()) {
            isSheetAdded = true;
        }
        if (isSheetAdded) {
            DownloadReportDialogFragment downloadDialog = activity.downloadSheet;
            if (downloadDialog != null) {
                NullChecks.checkNotNullMessage(responseWrapper, "it");
                // Success and Error both return the button to DEFAULT, so only Loading puts it in
                // the LOADING state.
                LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.DEFAULT;
                String parameterName = "responseWrapper";
                NullChecks.checkParameterNotNull(responseWrapper, parameterName);
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    BottomSheetReportBinding sheetBinding = downloadDialog.binding;
                    if (sheetBinding != null) {
                        LoadingButton loadingButton = sheetBinding.btnDownload;
                        NullChecks.checkNotNullMessage(loadingButton, "binding.btnDownload");
                        LoadingButton.ButtonState buttonState2 = LoadingButton.ButtonState.LOADING;
                        loadingButton.setState(buttonState2, null);
                    } else {
                        // A null sheet binding ends in an exception rather than a silent skip.
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    BottomSheetReportBinding sheetBinding2 = downloadDialog.binding;
                    if (sheetBinding2 != null) {
                        LoadingButton loadingButton2 = sheetBinding2.btnDownload;
                        NullChecks.checkNotNullMessage(loadingButton2, "binding.btnDownload");
                        loadingButton2.setState(buttonState, null);
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    BottomSheetReportBinding sheetBinding3 = downloadDialog.binding;
                    if (sheetBinding3 != null) {
                        LoadingButton loadingButton3 = sheetBinding3.btnDownload;
                        NullChecks.checkNotNullMessage(loadingButton3, "binding.btnDownload");
                        loadingButton3.setState(buttonState, null);
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
            }
        }
        // Loading results stop here; the branches below handle finished downloads only.
        if (!(responseWrapper instanceof ResponseWrapper.Loading)) {
            if (responseWrapper instanceof ResponseWrapper.Success) {
                Fragment sheetFragment = activity.downloadSheet;
                boolean isSuccessSheetAdded = false;
                if (sheetFragment != null && sheetFragment.isAdded()) {
                    isSuccessSheetAdded = true;
                }
                if (isSuccessSheetAdded) {
                    BottomSheetDialogFragment sheet = activity.downloadSheet;
                    if (sheet != null) {
                        sheet.dismiss();
                    }
                }
                DownloadFileResponse downloadFileResponse = (DownloadFileResponse) responseWrapper.getData();
                // A missing body or file path, or a missing MIME type just below, ends in the same
                // unable-to-open toast; only a result that has both values tries to start a
                // viewer.
                if ((downloadFileResponse != null ? downloadFileResponse.filePath : null) != null) {
                    if (((DownloadFileResponse) responseWrapper.getData()).mimeType == null) {
                        // Toast duration 0 is LENGTH_SHORT.
                        Toast.makeText(activity, activity.getString(R.string.error_unable_to_open_file), 0).show();
                    } else {
                        Uri uri = Uri.parse(((DownloadFileResponse) responseWrapper.getData()).filePath);
                        NullChecks.checkNotNullMessage(uri, "parse(it.data.filePath)");
                        ExpenseReportActivity activity = this.activity;
                        String mimeType = ((DownloadFileResponse) responseWrapper.getData()).mimeType;
                        NullChecks.checkParameterNotNull(activity, "context");
                        NullChecks.checkParameterNotNull(uri, "uri");
                        NullChecks.checkParameterNotNull(mimeType, "mimeType");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, mimeType);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the URI. resolveActivity returns null when no installed app handles
                        // this data and type, and that case shows a toast instead of calling
                        // startActivity.
                        intent.setFlags(1);
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            Toast.makeText(activity, activity.getString(R.string.error_unable_to_open_file), 0).show();
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.error_unable_to_open_file), 0).show();
                }
            } else if (responseWrapper instanceof ResponseWrapper.Error) {
                Fragment errorSheetFragment = activity.downloadSheet;
                boolean isErrorSheetAdded = false;
                if (errorSheetFragment != null && errorSheetFragment.isAdded()) {
                    isErrorSheetAdded = true;
                }
                if (isErrorSheetAdded) {
                    BottomSheetDialogFragment errorSheet = activity.downloadSheet;
                    if (errorSheet != null) {
                        errorSheet.dismiss();
                    }
                }
                // ErrorMessages turns the wrapped error into text, using the activity as context.
                Toast.makeText(activity, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, activity, ((ResponseWrapper.Error) responseWrapper).error, null, 4), 0).show();
            }
        }
    }



    public ExpenseReportActivityObserver(ExpenseReportActivity activity, int variant) {
        this.activity = activity;
    }
}
