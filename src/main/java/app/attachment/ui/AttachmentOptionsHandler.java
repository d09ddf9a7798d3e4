/*
 * Acts on the preview sheet of one attachment, on behalf of AttachmentUploadFragment. Closing the
 * sheet removes the attachment from the fragment. The delete action either views a local copy
 * through a FileProvider URI, when the attachment has a filePath, or else starts a download into
 * the public Downloads directory through the view model, when it has a URL. If it has neither,
 * onDelete does nothing.
 */
package app.attachment.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import app.collections.AttachmentDownloadJobKt;
import app.sales.Attachment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the options of an attachment's preview sheet: removing the attachment, or opening
 * its local copy and otherwise downloading it.
 */
public final class AttachmentOptionsHandler implements AttachmentPreviewSheet.AttachmentPreviewListener {

    /**
     * Both fields are fixed when the preview sheet is opened, so each handler acts on exactly one
     * attachment.
     */
    public final AttachmentUploadFragment fragment;
    public final Attachment attachment;

    public AttachmentOptionsHandler(AttachmentUploadFragment fragment, Attachment attachment) {
        this.fragment = fragment;
        this.attachment = attachment;
    }

    @Override
    public void onClose() {
        // Removal is delegated to the fragment's static helper, which owns the attachments list.
        AttachmentUploadFragment.removeAttachment(fragment, attachment);
    }

    @Override
    public void onDelete() {
        // A filePath marks a locally picked file; the file opened is cacheDir/fileName, not
        // filePath itself.
        if (this.attachment.filePath != null) {
            BottomSheetDialogFragment previewSheet = fragment.previewSheet;
            if (previewSheet != null) {
                previewSheet.dismiss();
            }

            Context context = fragment.getContext();
            File cacheDir = context != null ? context.getCacheDir() : null;
            String fileName = attachment.getFileName();
            Intrinsics.checkNotNull(fileName);

            File file = new File(cacheDir, fileName);

            Context context1 = fragment.requireContext();
            Context context2 = fragment.getContext();
            // The authority is the app's package name plus ".fileprovider" and must match the
            // provider declared in the manifest, or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(context1,
                    Intrinsics.stringPlus(context2 != null ? context2.getPackageName() : null, ".fileprovider"),
                    file);

            Context context3 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(fileUri, "fileUri");

            String contentType = attachment.getContentType();
            // A missing content type falls back to image/jpeg, both here and for the download
            // below.
            if (contentType == null) contentType = "image/jpeg";

            Intrinsics.checkNotNullParameter(context3, "context");
            Intrinsics.checkNotNullParameter(fileUri, "uri");
            Intrinsics.checkNotNullParameter(contentType, "mimeType");

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(fileUri, contentType);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the viewer may read the
            // FileProvider URI.
            intent.setFlags(1);

            if (intent.resolveActivity(context3.getPackageManager()) == null) {
                Toast.makeText(context3, context3.getString(R.string.error_unable_to_open_file), 0).show();
            } else {
                context3.startActivity(intent);
            }
        } else if (this.attachment.getUrl() != null) {
            AttachmentUploadFragment fragment2 = fragment;
            Attachment attachment2 = attachment;
            AttachmentUploadFragment empty = AttachmentUploadFragment.EMPTY;

            String fileName2 = attachment2.getFileName();
            // An attachment with no file name is saved as "attachment".
            if (fileName2 == null) fileName2 = "attachment";

            Context context4 = fragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");

            Intrinsics.checkNotNullParameter(context4, "context");
            Intrinsics.checkNotNullParameter(fileName2, "name");

            StringBuilder sb = new StringBuilder();
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String downloadsPathStr = downloadDir != null ? downloadDir.getPath() : null;

            String path = sb.append(downloadsPathStr).append('/').append(fileName2).toString();

            // A name that resolves outside Downloads, such as "../x", shows the toast and starts
            // no download.
            if (downloadDir != null && !isWithinDirectory(downloadDir, fileName2)) {
                Toast.makeText(context4, context4.getString(R.string.error_unable_to_open_file), 0).show();
                return;
            }

            AttachmentUploadViewModel viewModel = fragment2.getViewModel();
            String url = attachment2.getUrl();
            Intrinsics.checkNotNull(url);

            String mimeType = attachment2.getContentType();
            if (mimeType == null) mimeType = "image/jpeg";

            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            Intrinsics.checkNotNullParameter(fileName2, "fileName");
            Intrinsics.checkNotNullParameter(path, "filePath");

            // Loading is posted before the coroutine starts, so observers of resultState see the
            // download begin at once.
            viewModel.resultState.setValue(new ResponseWrapper.Loading<>(null, 1));

            String name = fileName2, type = mimeType;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> AttachmentDownloadJobKt.downloadFile(viewModel, url, path, name, type, continuation));
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. The separator is
     * appended so that a sibling such as "Downloads2" does not pass a plain prefix test. An empty
     * name resolves to baseDir itself and returns false. Any IOException also returns false.
     */
    private static boolean isWithinDirectory(File baseDir, String name) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(baseDir, name).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
