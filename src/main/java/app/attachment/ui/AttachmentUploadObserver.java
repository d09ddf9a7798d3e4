/*
 * Observes two LiveData streams of an attachment upload screen, and the mode chosen at
 * construction decides which body runs on each change. Mode 0 takes the result of picking files:
 * it skips duplicates, files past a five-attachment limit and unsupported types, adds the rest to
 * the view model's attachment list and pending files, starts a coroutine that requests upload
 * URLs, and rebuilds the pending upload list. Any other mode takes per-file upload progress and
 * updates each attachment's loading, progress and error flags. Once as many uploads have finished
 * as there are pending items, it reports the fully uploaded attachments to the fragment's listener
 * and closes the upload sheet. Both bodies read and write state held in the fragment's view model,
 * so the pending list built by mode 0 is the one the progress body counts against.
 */
package app.attachment.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.AttachmentEntityType;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.collections.UploadUrlsJobKt;
import app.error.ErrorMessages;
import app.error.FileMimeUtils;
import app.sales.Attachment;
import app.sales.AttachmentModel;
import app.sales.UploadProgress;
import app.sales.UploadUrl;
import app.util2.NullChecks;
import solver.AttachmentMode;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class AttachmentUploadObserver implements Observer {
    /**
     * Selects the body of onChanged: 0 handles picked-file results, and every other value handles
     * lists of upload progress.
     */
    public final int mode;
    /**
     * Fragment whose view model, listener, upload sheet and attachment mode both bodies read and
     * update.
     */
    public final AttachmentUploadFragment fragment;

    public AttachmentUploadObserver(AttachmentUploadFragment attachmentUploadFragment, int i) {
        this.mode = i;
        this.fragment = attachmentUploadFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                AttachmentUploadFragment owner = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                AttachmentUploadFragment attachmentUploadFragment = AttachmentUploadFragment.EMPTY;
                NullChecks.checkParameterNotNull(owner, "this$0");
                // Loading results fall through to the final return with no change; only Success
                // and Error are acted on.
                if (!(responseWrapper instanceof ResponseWrapper.Loading)) {
                    if (responseWrapper instanceof ResponseWrapper.Success) {
                        // Holds only the attachments created from this batch; after the loop they
                        // drive the URL request and the rebuilt pending list.
                        ArrayList<Attachment> attachments = new ArrayList<>();
                        List<File> list = (List) responseWrapper.getData();
                        if (list != null) {
                            for (File file : list) {
                                // Re-read on every pass because accepted files are appended to
                                // this same live list further down, so later files in the batch
                                // see earlier ones in both the duplicate check and the limit
                                // check.
                                List<Attachment> currentAttachments = owner.getViewModel().attachments.getValue();
                                boolean notAdded;
                                // With no list at all the file counts as already added, which
                                // sends it down the skip path instead of adding it.
                                if (currentAttachments == null) {
                                    notAdded = false;
                                } else {
                                    // index of the attachment with this file path, -1 when absent
                                    int index = 0;
                                    Iterator<Attachment> it = currentAttachments.iterator();
                                    while (true) {
                                        if (it.hasNext()) {
                                            // Duplicates are matched on the full file path, not
                                            // the name, so two files with the same name in
                                            // different folders are both accepted.
                                            if (!NullChecks.areEqual(it.next().filePath, file.getPath())) {
                                                index++;
                                                continue;
                                            }
                                        } else {
                                            index = -1;
                                        }
                                        break;
                                    }
                                    notAdded = index == -1;
                                }
                                boolean alreadyAdded = !notAdded;
                                boolean withinLimit;
                                if (!alreadyAdded) {
                                    List<Attachment> sizeCheckList = owner.getViewModel().attachments.getValue();
                                    // The limit check fires once adding this file would bring the
                                    // count to five or more. With four attachments, 4 + 1 = 5
                                    // passes both tests, so the file is accepted and
                                    // updateAddButton is called. With five attachments, 6 > 5
                                    // makes withinLimit false and the file is skipped.
                                    if ((sizeCheckList == null ? 0 : sizeCheckList.size()) + 1 >= 5) {
                                        List<Attachment> limitCheckList = owner.getViewModel().attachments.getValue();
                                        withinLimit = (limitCheckList == null ? 0 : limitCheckList.size()) + 1 <= 5;
                                        AttachmentUploadFragment.updateAddButton(owner, false, withinLimit, 1);
                                    } else {
                                        withinLimit = true;
                                    }
                                } else {
                                    withinLimit = true;
                                }
                                // Zero means the mode was never set, so the uninitialized-property
                                // error is thrown before any type lookup.
                                int currentAttachmentMode = owner.attachmentMode;
                                if (currentAttachmentMode == 0) {
                                    NullChecks.throwUninitializedProperty("attachmentMode");
                                    throw null;
                                }
                                int type = AttachmentMode.getType(currentAttachmentMode);
                                String mimeType;
                                // Type 0 gets a fixed JPEG type without inspecting the file; every
                                // other type asks FileMimeUtils, and both of those branches make
                                // the same call.
                                if (type != 0) {
                                    if (type != 2) {
                                        mimeType = FileMimeUtils.getMimeType(file);
                                    } else {
                                        mimeType = FileMimeUtils.getMimeType(file);
                                    }
                                } else {
                                    mimeType = "image/jpg";
                                }
                                // A file is accepted only if it is new, within the limit and of a
                                // supported type. Both the live attachment list and the pending
                                // files receive it, so later checks and the upload see it.
                                if (withinLimit && !alreadyAdded && AttachmentUploadFragment.SUPPORTED_MIME_TYPES.contains(mimeType)) {
                                    owner.getViewModel().getPendingFiles().add(file);
                                    Attachment attachment = new Attachment(file.getName(), null, null, mimeType, null, true, false, false, 0.0d, file.getPath(), 470);
                                    attachments.add(attachment);
                                    List<Attachment> updatedAttachments = owner.getViewModel().attachments.getValue();
                                    if (updatedAttachments != null) {
                                        updatedAttachments.add(attachment);
                                    }
                                } else if (!AttachmentUploadFragment.SUPPORTED_MIME_TYPES.contains(mimeType)) {
                                    // Unsupported types land here even when the file is also a
                                    // duplicate or over the limit, because this test comes before
                                    // the last case; the user sees the file-type error and the
                                    // uploading state is cleared.
                                    AttachmentUploadFragment.Listener listener = owner.listener;
                                    if (listener != null) {
                                        listener.onUploadingChanged(false);
                                    }
                                    Toast.makeText(owner.requireContext(), owner.getString(R.string.error_file_type), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Reached for a supported file that is a duplicate or over the
                                    // limit: no message is shown, the uploading state is cleared
                                    // and the sheet is dismissed only if it is visible.
                                    AttachmentUploadFragment.Listener listener2 = owner.listener;
                                    if (listener2 != null) {
                                        listener2.onUploadingChanged(false);
                                    }
                                    Fragment sheetFragment = owner.uploadSheet;
                                    if ((sheetFragment == null || !sheetFragment.isVisible() ? 0 : 1) != 0) {
                                        BottomSheetDialogFragment uploadSheet = owner.uploadSheet;
                                        if (uploadSheet != null) {
                                            uploadSheet.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after every Success, whether or not any file in the batch was
                        // accepted.
                        owner.refreshUploads();
                        if (!attachments.isEmpty()) {
                            AttachmentUploadViewModel viewModel = owner.getViewModel();
                            // The entity type must already be set; a null value fails the not-null
                            // check before the upload state changes.
                            AttachmentEntityType attachmentEntityType = (AttachmentEntityType) owner.entityType.getValue();
                            NullChecks.checkNotNull(attachmentEntityType);
                            AttachmentModel data = new AttachmentModel(attachments);
                            Objects.requireNonNull(viewModel);
                            // Upload state becomes Loading first, then getUploadAttachmentUrls is
                            // launched in the view model's scope with the entity type and only
                            // this batch's attachments.
                            viewModel.uploadState.setValue(new ResponseWrapper.Loading<>(null, 1));
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UploadUrlsJobKt.getUploadAttachmentUrls(viewModel, attachmentEntityType, data, continuation));
                        }
                        // Pending items are replaced, not appended, so a batch with no accepted
                        // files leaves the list empty. Each new entry copies an attachment's name,
                        // key and content type, with its third field null. The progress body
                        // compares its finished count against this list's size.
                        owner.getViewModel().getPendingItems().clear();
                        List<UploadUrl> pendingItems = owner.getViewModel().getPendingItems();
                        ArrayList<UploadUrl> uploadUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachments, 10));
                        for (Attachment item : attachments) {
                            uploadUrls.add(new UploadUrl(item.getFileName(), item.getKey(), null, item.getContentType()));
                        }
                        pendingItems.addAll(uploadUrls);
                        return;
                    } else if (responseWrapper instanceof ResponseWrapper.Error) {
                        // Shows the throwable's message, or the file-type error text when there is
                        // no message, then clears the uploading state and dismisses the sheet if
                        // it is visible.
                        Context requireContext = owner.requireContext();
                        Throwable th = ((ResponseWrapper.Error) responseWrapper).throwable;
                        String string = th == null ? null : th.getMessage();
                        if (string == null) {
                            string = owner.getString(R.string.error_file_type);
                            NullChecks.checkNotNullMessage(string, "getString(R.string.error_file_type)");
                        }
                        Toast.makeText(requireContext, string, Toast.LENGTH_SHORT).show();
                        AttachmentUploadFragment.Listener listener3 = owner.listener;
                        if (listener3 != null) {
                            listener3.onUploadingChanged(false);
                        }
                        Fragment sheetFragment2 = owner.uploadSheet;
                        if ((sheetFragment2 == null || !sheetFragment2.isVisible() ? 0 : 1) != 0) {
                            BottomSheetDialogFragment uploadSheet2 = owner.uploadSheet;
                            if (uploadSheet2 != null) {
                                uploadSheet2.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // For any mode other than 0, obj is a list with one wrapper per upload, and each
            // Success or Error carries an UploadProgress with a file name and a percentage.
            default:
                AttachmentUploadFragment target = this.fragment;
                List<ResponseWrapper> data2 = (List) obj;
                AttachmentUploadFragment attachmentUploadFragment2 = AttachmentUploadFragment.EMPTY;
                NullChecks.checkParameterNotNull(target, "this$0");
                NullChecks.checkNotNullMessage(data2, "data");
                // uploads that reached 100% or failed
                int finishedCount = 0;
                // Loading entries are skipped and do not count as finished.
                for (ResponseWrapper element : data2) {
                    if (element instanceof ResponseWrapper.Loading) {
                        continue;
                    }
                    if (element instanceof ResponseWrapper.Success) {
                        ResponseWrapper success = element;
                        UploadProgress uploadProgress = (UploadProgress) success.getData();
                        // A Success counts as finished only at exactly 100.0; at 40.0 it still
                        // updates the attachment's progress but leaves the count unchanged.
                        if (NullChecks.equalsDoubleValue(uploadProgress == null ? null : Double.valueOf(uploadProgress.progress), 100.0d)) {
                            finishedCount++;
                        }
                        List<Attachment> successAttachments = target.getViewModel().attachments.getValue();
                        if (successAttachments != null) {
                            // Every attachment whose name matches is updated, so two attachments
                            // that share a file name both take this progress; isLoading stays true
                            // below 100.
                            for (Attachment attachment2 : successAttachments) {
                                String fileName = attachment2.getFileName();
                                UploadProgress progressData = (UploadProgress) success.getData();
                                if (NullChecks.areEqual(fileName, progressData == null ? null : progressData.fileName)) {
                                    UploadProgress progressData2 = (UploadProgress) success.getData();
                                    attachment2.isLoading = !NullChecks.equalsDoubleValue(progressData2 == null ? null : Double.valueOf(progressData2.progress), 100.0d);
                                    UploadProgress progressData3 = (UploadProgress) success.getData();
                                    Double progressValue = progressData3 == null ? null : Double.valueOf(progressData3.progress);
                                    NullChecks.checkNotNull(progressValue);
                                    attachment2.progress = progressValue;
                                }
                            }
                        }
                        target.refreshUploads();
                        continue;
                    }
                    // An Error always counts as finished, so a failed file does not hold back the
                    // completion check below.
                    if (element instanceof ResponseWrapper.Error) {
                        finishedCount++;
                        List<Attachment> errorAttachments = target.getViewModel().attachments.getValue();
                        if (errorAttachments != null) {
                            Iterator<Attachment> iterator = errorAttachments.iterator();
                            Attachment failedAttachment = null;
                            // Only the first attachment with the failing name is marked, unlike
                            // the Success path, which updates every match.
                            while (iterator.hasNext()) {
                                Attachment candidate = iterator.next();
                                String fileName = candidate.getFileName();
                                UploadProgress errorData = (UploadProgress) ((ResponseWrapper.Error) element).getData();
                                if (NullChecks.areEqual(fileName, errorData == null ? null : errorData.fileName)) {
                                    failedAttachment = candidate;
                                    break;
                                }
                            }
                            if (failedAttachment != null) {
                                failedAttachment.isLoading = false;
                                failedAttachment.isError = true;
                            }
                        }
                        target.refreshUploads();
                        Context requireContext2 = target.requireContext();
                        ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                        Context requireContext3 = target.requireContext();
                        NullChecks.checkNotNullMessage(requireContext3, "requireContext()");
                        // Each failed entry shows its own toast and dismisses the sheet without
                        // checking whether it is visible.
                        Toast.makeText(requireContext2, ErrorMessages.getErrorMessage(errorMessages2, requireContext3, ((ResponseWrapper.Error) element).throwable, null, 4), Toast.LENGTH_SHORT).show();
                        BottomSheetDialogFragment uploadSheet3 = target.uploadSheet;
                        if (uploadSheet3 == null) {
                            continue;
                        }
                        uploadSheet3.dismiss();
                    }
                }
                // Completion fires when the finished count equals the pending list size. With
                // three pending items, two at 100.0 plus one Error give 3 and complete. If both
                // are zero, an empty list completes too.
                if (finishedCount == target.getViewModel().getPendingItems().size()) {
                    List<Attachment> allAttachments = target.getViewModel().attachments.getValue();
                    if (allAttachments != null) {
                        ArrayList<Attachment> successUpload = new ArrayList<>();
                        // The whole attachment list is scanned, so attachments from earlier
                        // batches that are already at 100 are reported again along with this
                        // batch.
                        for (Attachment element2 : allAttachments) {
                            if (element2.progress == 100.0d) {
                                successUpload.add(element2);
                            }
                        }
                        // The listener call and the success toast are skipped when nothing reached
                        // 100, but the sheet is still dismissed below.
                        if (!successUpload.isEmpty()) {
                            AttachmentUploadFragment.Listener listener4 = target.listener;
                            if (listener4 != null) {
                                listener4.onAttachmentsChanged(successUpload);
                            }
                            Toast.makeText(target.requireContext(), target.getString(R.string.msg_attachment_uploaded), Toast.LENGTH_SHORT).show();
                        }
                    }
                    BottomSheetDialogFragment uploadSheet4 = target.uploadSheet;
                    if (uploadSheet4 != null) {
                        uploadSheet4.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
