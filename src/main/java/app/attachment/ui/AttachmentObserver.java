/*
 * Reacts to two kinds of LiveData results for the attachment upload screen, selected by kind:
 * upload-URL responses (kind 0) and file-download responses (any other kind). For upload URLs it
 * matches each attachment in the view model's list to a response entry by file name, updates that
 * entry's loading and error flags, records the matched entries as pending items and starts an
 * AttachmentUploadCoroutine in the view model's scope. A later error result uses those same
 * pending items to mark which attachments failed. For downloads it dismisses the preview sheet and
 * opens the saved file in another app or shows a toast.
 */
package app.attachment.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import app.collections.AttachmentUploadCoroutine;
import app.error.ErrorMessages;
import app.sales.Attachment;
import app.sales.AttachmentUrlResponse;
import app.sales.DownloadFileResponse;
import app.sales.UploadUrl;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class serves both observers; the fragment chooses the branch by passing kind when it
 * registers the observer.
 */
public final class AttachmentObserver implements Observer {
    /**
     * 0 selects upload-URL handling; every other value falls through to download-result handling.
     */
    public final      int                    kind;
    public final      AttachmentUploadFragment fragment;

    public AttachmentObserver(AttachmentUploadFragment attachmentuploadfragment, int kind) {
        this.kind     = kind;
        this.fragment = attachmentuploadfragment;
    }

    /**
     * Loading results and unknown ResponseWrapper subtypes are ignored in both branches, so the UI
     * changes only on Success or Error.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                AttachmentUploadFragment fragment2 = fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                AttachmentUploadFragment empty = AttachmentUploadFragment.EMPTY;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (!(responseWrapper instanceof ResponseWrapper.Loading)) {
                    if (!(responseWrapper instanceof ResponseWrapper.Success)) {
                        if (responseWrapper instanceof ResponseWrapper.Error) {
                            // The listener is told the upload stopped before any attachment flags
                            // change.
                            AttachmentUploadFragment.Listener listener = fragment2.listener;
                            if (listener != null) {
                                listener.onUploadingChanged(false);
                            }
                            // An attachment is marked failed only if its file name matches a
                            // pending item from the last successful URL response, so attachments
                            // that were never sent keep their state.
                            ArrayList<Attachment> attachments = fragment2.getViewModel().attachments.getValue();
                            if (attachments != null) {
                                int index = 0;
                                for (Attachment attachment : attachments) {
                                    // Linear scan that takes the first pending item with an equal
                                    // file name; a null name matches only another null name, since
                                    // Intrinsics.areEqual compares nulls as equal.
                                    Iterator<UploadUrl> iterator = fragment2.getViewModel().getPendingItems().iterator();
                                    UploadUrl pendingItem;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            pendingItem = null;
                                            break;
                                        }
                                        pendingItem = iterator.next();
                                        if (Intrinsics.areEqual(pendingItem.getFileName(), attachment.getFileName())) {
                                            break;
                                        }
                                    }
                                    // index is incremented before it is used, so index - 1 is the
                                    // current attachment's position; for the first attachment
                                    // index becomes 1 and get(0) is read.
                                    index++;
                                    if (pendingItem != null) {
                                        ArrayList<Attachment> current = fragment2.getViewModel().attachments.getValue();
                                        Attachment item = current != null ? current.get(index - 1) : null;
                                        if (item != null) {
                                            item.isLoading = false;
                                        }
                                    }
                                    if (pendingItem != null) {
                                        ArrayList<Attachment> current2 = fragment2.getViewModel().attachments.getValue();
                                        Attachment item2 = current2 != null ? current2.get(index - 1) : null;
                                        if (item2 != null) {
                                            item2.isError = true;
                                        }
                                    }
                                }
                            }
                            // The adapter is refreshed once, after all flags are set, rather than
                            // once per attachment.
                            fragment2.refreshUploads();
                            Context requireContext = fragment2.requireContext();
                            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                            Context requireContext2 = fragment2.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                            // Toast duration 0 is Toast.LENGTH_SHORT; the text comes from
                            // ErrorMessages for the Error's throwable.
                            Toast.makeText(requireContext, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                            return;
                        }
                        return;
                    }
                    // Success: each attachment whose file name appears among the response's upload
                    // URLs is replaced in place by a new entry that carries the server key and
                    // content type.
                    ArrayList<Attachment> attachments = fragment2.getViewModel().attachments.getValue();
                    if (attachments != null) {
                        int index = 0;
                        for (Attachment attachment : attachments) {
                            // The response is read again on every pass, and a null response or
                            // null URL list leaves uploadUrl null, so no attachment is changed.
                            AttachmentUrlResponse data = (AttachmentUrlResponse) responseWrapper.getData();
                            UploadUrl uploadUrl;
                            Iterable<UploadUrl> uploadUrls;
                            if (data != null && (uploadUrls = data.getUploadUrls()) != null) {
                                Iterator<UploadUrl> iterator = uploadUrls.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        uploadUrl = null;
                                        break;
                                    }
                                    uploadUrl = iterator.next();
                                    if (Intrinsics.areEqual(uploadUrl.getFileName(), attachment.getFileName())) {
                                        break;
                                    }
                                }
                            } else {
                                uploadUrl = null;
                            }
                            index++;
                            if (uploadUrl != null) {
                                // The old entry's filePath is saved before the set() below,
                                // because the new Attachment is built without it and the local
                                // path would otherwise be lost.
                                ArrayList<Attachment> list = fragment2.getViewModel().attachments.getValue();
                                String filePath;
                                Attachment previous;
                                if (list != null && (previous = list.get(index - 1)) != null) {
                                    filePath = previous.filePath;
                                } else {
                                    filePath = null;
                                }
                                ArrayList<Attachment> list1 = fragment2.getViewModel().attachments.getValue();
                                if (list1 != null) {
                                    // set() keeps the list position, so the same index - 1
                                    // addresses the new entry in the steps that follow.
                                    list1.set(index - 1, new Attachment(uploadUrl.getFileName(), uploadUrl.getKey(), null, uploadUrl.getContentType(), null, false, false, false, 0.0d, null, 1008));
                                }
                                ArrayList<Attachment> list2 = fragment2.getViewModel().attachments.getValue();
                                Attachment replaced = list2 != null ? list2.get(index - 1) : null;
                                if (replaced != null) {
                                    replaced.filePath = filePath;
                                }
                                // The replaced entry starts with no error and in the loading state
                                // until the upload coroutine reports back.
                                ArrayList<Attachment> list3 = fragment2.getViewModel().attachments.getValue();
                                Attachment replaced2 = list3 != null ? list3.get(index - 1) : null;
                                if (replaced2 != null) {
                                    replaced2.isError = false;
                                }
                                ArrayList<Attachment> list4 = fragment2.getViewModel().attachments.getValue();
                                Attachment replaced3 = list4 != null ? list4.get(index - 1) : null;
                                if (replaced3 != null) {
                                    replaced3.isLoading = true;
                                }
                            }
                        }
                    }
                    // These three lists are what the upload coroutine receives; each is only
                    // appended to when its value is non-null.
                    ArrayList<File> files = new ArrayList<>();
                    ArrayList<String> download = new ArrayList<>();
                    ArrayList<String> contentTypes = new ArrayList<>();
                    // pendingItems is rebuilt from this response alone, so a later Error marks
                    // only the attachments sent in this batch.
                    fragment2.getViewModel().getPendingItems().clear();
                    AttachmentUrlResponse data = (AttachmentUrlResponse) responseWrapper.getData();
                    if (data != null) {
                        Iterable<UploadUrl> uploadUrls = data.getUploadUrls();
                        if (uploadUrls != null) {
                            for (UploadUrl element : uploadUrls) {
                                // Local file whose name matches the upload URL's file name
                                File matchingFile = null;
                                // The local file is found by comparing File.getName() with the
                                // URL's file name, so only the last path segment has to match.
                                for (File file : fragment2.getViewModel().getPendingFiles()) {
                                    if (Intrinsics.areEqual(file.getName(), element.getFileName())) {
                                        matchingFile = file;
                                        break;
                                    }
                                }

                                if (matchingFile != null) {
                                    files.add(matchingFile);
                                }

                                String url = element.getUrl();
                                if (url != null) {
                                    download.add(url);
                                }

                                String contentType = element.getContentType();
                                if (contentType != null) {
                                    contentTypes.add(contentType);
                                }

                                // Every upload URL is recorded as pending, including ones with no
                                // matching local file.
                                fragment2.getViewModel().getPendingItems().add(element);
                            }
                        }
                    }
                    AttachmentUploadViewModel viewModel = fragment2.getViewModel();
                    ContentResolver contentResolver = fragment2.requireActivity().getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "requireActivity().contentResolver");
                    // This throws a NullPointerException if the view model is null, before the
                    // coroutine is launched.
                    if (viewModel == null) throw null;
                    // The upload runs in viewModelScope, so it is cancelled with the view model
                    // and not with the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AttachmentUploadCoroutine(files, download, contentTypes, contentResolver, viewModel).invoke(continuation));
                    return;
                }
                return;
            }

            // Download result: the preview sheet is dismissed on both Success and Error before the
            // user is told anything.
            default: {
                AttachmentUploadFragment fragment = this.fragment;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                AttachmentUploadFragment empty2 = AttachmentUploadFragment.EMPTY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!(responseWrapper2 instanceof ResponseWrapper.Loading)) {
                    if (responseWrapper2 instanceof ResponseWrapper.Success) {
                        BottomSheetDialogFragment previewSheet = fragment.previewSheet;
                        if (previewSheet != null) {
                            previewSheet.dismiss();
                        }
                        DownloadFileResponse response = (DownloadFileResponse) responseWrapper2.getData();
                        // Both a file path and a MIME type are needed; if either is missing, the
                        // generic "unable to open file" toast is shown.
                        if ((response == null ? null : response.filePath) != null && ((DownloadFileResponse) responseWrapper2.getData()).mimeType != null) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Uri uri = Uri.parse(((DownloadFileResponse) responseWrapper2.getData()).filePath);
                            Intrinsics.checkNotNullExpressionValue(uri, "parse(it.data.filePath)");
                            String mimeType = ((DownloadFileResponse) responseWrapper2.getData()).mimeType;
                            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(uri, mimeType);
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // receiving app read the content URI.
                            intent.setFlags(1);
                            // resolveActivity returns null when no installed app handles this
                            // type, so the toast is shown and startActivity is not called.
                            if (intent.resolveActivity(context.getPackageManager()) == null) {
                                Toast.makeText(context, context.getString(R.string.error_unable_to_open_file), 0).show();
                                return;
                            } else {
                                context.startActivity(intent);
                                return;
                            }
                        }
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_unable_to_open_file), 0).show();
                        return;
                    }
                    if (responseWrapper2 instanceof ResponseWrapper.Error) {
                        BottomSheetDialogFragment previewSheet2 = fragment.previewSheet;
                        if (previewSheet2 != null) {
                            previewSheet2.dismiss();
                        }
                        Context requireContext3 = fragment.requireContext();
                        ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                        Context requireContext4 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        Toast.makeText(requireContext3, ErrorMessages.getErrorMessage(errorMessages2, requireContext4, ((ResponseWrapper.Error) responseWrapper2).throwable, null, 4), 0).show();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
