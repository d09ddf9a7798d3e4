/*
 * Lets the user pick attachments from the camera, the image gallery or document storage, sends the
 * picked URIs to an AttachmentUploadViewModel and shows the resulting attachments in a list capped
 * at five. Control runs from the add button through showChooseFileTypeDialog and
 * requestAttachmentPermission to onRequestPermissionsResult, which launches a capture or picker
 * intent. onActivityResult then passes the returned URIs to processMultipleFiles and opens an
 * upload sheet. The view model's attachments list is the central state: refreshUploads rebuilds
 * this fragment's adapter and the visible sheet from it, and removeAttachment and updateAddButton
 * read and change it. A host Listener hears when uploads start and when the list changes.
 */
package app.attachment.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.AttachmentEntityType;
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import app.binding.ActionListBinding;
import app.binding.ListScreenBinding;
import app.dialog.FileTypeClickListener;
import app.sales.Attachment;
import app.sales.AttachmentUrlResponse;
import app.sales.DownloadFileResponse;
import app.sales.UploadProgress;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import solver.AttachmentMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * Dialog fragment holding the attachment list. newInstance sets the "KEY_FEATURE" and
 * "KEY_ATTACHMENT_FILE" arguments, which are read lazily and in onCreate.
 */
public final class AttachmentUploadFragment extends HiltDialogFragment {
    public static final AttachmentUploadFragment EMPTY = null;
    /**
     * ViewModelStoreProvider asks FragmentOwnerProvider for this fragment and uses its
     * ViewModelStore, so the view model is scoped to this fragment rather than to the host
     * activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AttachmentUploadViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Content URI of the temp file the camera app writes to. It is set just before the capture
     * intent starts and read back in onActivityResult for request code 132.
     */
    public Uri cameraImageUri;
    /**
     * One GroupAdapter per fragment, created on the first getQueue call and bound to the recycler
     * view in onViewCreated.
     */
    public final Lazy uploadQueue = LazyKt.lazy(QueueFactory.INSTANCE);
    /**
     * The four observers are built once in the constructor and attached in onViewCreated to the
     * view lifecycle owner, so they stop getting updates when the view is destroyed.
     */
    public final Observer<ResponseWrapper<List<File>>> filesObserver;
    public final Observer<ResponseWrapper<AttachmentUrlResponse>> uploadObserver;
    public final Observer<List<ResponseWrapper<UploadProgress>>> listObserver;
    public final Observer<ResponseWrapper<DownloadFileResponse>> typeObserver;
    public static final List<String> SUPPORTED_MIME_TYPES = CollectionsKt.listOf("image/jpeg", "image/jpg",
            "image/png", "application/pdf");
    /**
     * Assigned in onCreateView; every method that touches the views depends on that having run
     * first.
     */
    public ActionListBinding binding;
    /**
     * Most recently shown upload sheet; refreshUploads repopulates it only while it is visible.
     */
    public AttachmentUploadSheet uploadSheet;
    public AttachmentPreviewSheet previewSheet;
    /**
     * Mode code 1 for camera, 2 for gallery, 3 for storage, as passed from
     * showChooseFileTypeDialog. It is stored so the permission callback, which only gets the
     * request code, knows which intent to launch.
     */
    public int attachmentMode;
    /**
     * Optional host callback; every use is null-checked.
     */
    public Listener listener;
    /**
     * Resolved from arguments on first access; null when there are no arguments or the stored
     * value is not an AttachmentEntityType.
     */
    public final Lazy entityType;

    /**
     * Host callback: onAttachmentsChanged fires after a removal, and onUploadingChanged(true)
     * fires whenever a pick or capture returns successfully.
     */
    public interface Listener {
        void onAttachmentsChanged(ArrayList<Attachment> attachments);

        void onUploadingChanged(boolean uploading);
    }

    public AttachmentUploadFragment() {
        final class EntityTypeLookup extends Lambda<AttachmentEntityType> implements Function0<AttachmentEntityType> {
            EntityTypeLookup() {
                super(0);
            }

            @Override
            public AttachmentEntityType invoke() {
                // Arguments are read at first access, not at construction, so the bundle that
                // newInstance attaches after the constructor returns is visible.
                Bundle arguments = getArguments();
                Serializable serializable = arguments == null ? null : arguments.getSerializable("KEY_FEATURE");
                return serializable instanceof AttachmentEntityType ? (AttachmentEntityType) serializable : null;
            }
        }
        this.entityType = AppUtils.createLazy(new EntityTypeLookup());
        this.filesObserver = new AttachmentUploadObserver(this, 0);
        this.uploadObserver = new AttachmentObserver(this, 0);
        this.listObserver = new AttachmentUploadObserver(this, 1);
        this.typeObserver = new AttachmentObserver(this, 1);
    }

    /**
     * Removes the attachment from the view model list (matched by equals), rebuilds the lists,
     * hands the listener the updated list, which may be null, and rechecks the add button limit.
     * The upload sheet's selection callback calls it.
     */
    public static final void removeAttachment(AttachmentUploadFragment fragment, Attachment attachment) {
        ArrayList<Attachment> attachments = fragment.getViewModel().attachments.getValue();
        if (attachments != null) {
            attachments.remove(attachment);
        }
        fragment.refreshUploads();
        Listener listener = fragment.listener;
        if (listener != null) {
            listener.onAttachmentsChanged(fragment.getViewModel().attachments.getValue());
        }
        // Mask 3 clears both flags, so the limit check uses only the current list size.
        AttachmentUploadFragment.updateAddButton(fragment, false, false, 3);
    }

    /**
     * Stores the mode before asking for permissions, because the result arrives later in
     * onRequestPermissionsResult under request code 121.
     */
    public static final void requestAttachmentPermission(AttachmentUploadFragment fragment, int attachmentMode) {
        fragment.attachmentMode = attachmentMode;
        // Mode 1 is the camera, which additionally needs the camera permission
        fragment.requestPermissions(attachmentMode != 1
                ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
                : new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
    }

    /**
     * Decides whether the add button is at the five-attachment limit. With both flags cleared and
     * four attachments, 4 < 5 leaves the button at full opacity with the normal listener. A fifth
     * attachment gives 5 <= 5, so the button is dimmed to 0.5 and given the limit listener.
     */
    public static void updateAddButton(AttachmentUploadFragment attachmentUploadFragment, boolean isUploadingFile,
                                       boolean isFileUploaded, int mask) {
        // Bits 1 and 2 of the mask reset the flags to false
        if ((mask & 1) != 0) {
            isUploadingFile = false;
        }
        if ((mask & 2) != 0) {
            isFileUploaded = false;
        }
        boolean reachLimit = false;
        // With nothing in progress, only attachments already in the list count toward the limit.
        if (!isUploadingFile && !isFileUploaded) {
            ArrayList<Attachment> arrayList = attachmentUploadFragment.getViewModel().attachments.getValue();
            int size = arrayList == null ? 0 : arrayList.size();
            if (5 <= size) {
                reachLimit = true;
            }
        } else if (isFileUploaded) {
            ArrayList<Attachment> arrayList = attachmentUploadFragment.getViewModel().attachments.getValue();
            int size = (arrayList == null ? 0 : arrayList.size()) + 1;
            if (5 <= size) {
                reachLimit = true;
            }
        }
        if (reachLimit) {
            attachmentUploadFragment.binding.addButton.setAlpha(0.5f);
            // At the limit the button stays clickable; only its alpha and click listener change.
            attachmentUploadFragment.binding.addButton.setOnClickListener(
                    new ViewClickListener(attachmentUploadFragment));
        } else {
            attachmentUploadFragment.binding.addButton.setAlpha(1.0f);
            attachmentUploadFragment.binding.addButton.setOnClickListener(
                    new OwnerClickListener(attachmentUploadFragment, 1));
        }
    }

    /**
     * Builds the fragment with its arguments. The list is stored under KEY_ATTACHMENT_FILE only
     * when it is an ArrayList; any other List type stores null, and onCreate then preloads
     * nothing.
     */
    public static final AttachmentUploadFragment newInstance(AttachmentEntityType entityType, List<Attachment> list) {
        AttachmentUploadFragment fragment = new AttachmentUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FEATURE", entityType);
        bundle.putParcelableArrayList("KEY_ATTACHMENT_FILE",
                list instanceof ArrayList ? (ArrayList<Attachment>) list : null);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final GroupAdapter<GroupieViewHolder> getQueue() {
        return (GroupAdapter<GroupieViewHolder>) this.uploadQueue.getValue();
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return the same instance.
     */
    public final AttachmentUploadViewModel getViewModel() {
        return (AttachmentUploadViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Seeds the view model with the attachments passed as arguments. Nothing is added when the
        // argument is missing or the view model's list is null.
        Iterable legacyAttachments = null;
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        Iterable arrayList = bundle == null ? null : bundle.getParcelableArrayList("KEY_ATTACHMENT_FILE");
        if (arrayList instanceof ArrayList) {
            legacyAttachments = arrayList;
        }
        if (legacyAttachments != null) {
            ArrayList<Attachment> uploadedAttachments = this.getViewModel().attachments.getValue();
            if (uploadedAttachments != null) {
                // Pre-sizes the copy to the source's size, or to 10 when that size is unknown.
                ArrayList<Attachment> arrayList2 = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(legacyAttachments, 10));
                for (Object t : legacyAttachments) {
                    Attachment it = (Attachment) t;
                    // Attachments passed in are already uploaded
                    it.progress = 100.0;
                    arrayList2.add(it);
                }
                // Appends rather than replaces, so entries already in the list stay ahead of the
                // passed-in ones.
                uploadedAttachments.addAll(arrayList2);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the CardView root becomes the fragment's whole view.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_attachment_upload, null, false);
        // missingId always holds the ID being looked up, so a failed lookup names exactly the view
        // absent from the layout.
        int missingId = R.id.barrier_1;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_1);
        if (barrier != null) {
            missingId = R.id.btn_upload;
            MaterialButton uploadButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_upload);
            if (uploadButton != null) {
                missingId = R.id.divider_1;
                View divider = ViewBindings.findChildViewById(view, R.id.divider_1);
                if (divider != null) {
                    missingId = R.id.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(view, R.id.divider_bottom);
                    if (dividerBottom != null) {
                        missingId = R.id.divider_top;
                        View dividerTop = ViewBindings.findChildViewById(view, R.id.divider_top);
                        if (dividerTop != null) {
                            missingId = R.id.group_attachments;
                            Group attachmentsGroup = (Group) ViewBindings.findChildViewById(view, R.id.group_attachments);
                            if (attachmentsGroup != null) {
                                missingId = R.id.rv_uploads;
                                RecyclerView uploadsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_uploads);
                                if (uploadsList != null) {
                                    missingId = R.id.tv_label_attachment;
                                    TextView attachmentLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_attachment);
                                    if (attachmentLabel != null) {
                                        CardView root = (CardView) view;
                                        binding = new ActionListBinding(root, barrier, uploadButton, divider,
                                                dividerBottom, dividerTop, attachmentsGroup, uploadsList,
                                                attachmentLabel);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the binding is never created in that
        // case.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateAddButton on the next line replaces this listener with the one that matches the
        // current attachment count.
        this.binding.addButton.setOnClickListener(new OwnerClickListener(this, 0));
        AttachmentUploadFragment.updateAddButton(this, false, false, 3);
        // The adapter is attached before refreshUploads fills it, so the first rows appear at
        // once.
        this.binding.recyclerView.setAdapter(this.getQueue());
        this.refreshUploads();
        // Observers are tied to the view lifecycle owner and are removed automatically when the
        // view is destroyed.
        this.getViewModel().files.observe(this.getViewLifecycleOwner(), this.filesObserver);
        this.getViewModel().upload.observe(this.getViewLifecycleOwner(), this.uploadObserver);
        this.getViewModel().items.observe(this.getViewLifecycleOwner(), this.listObserver);
        this.getViewModel().result.observe(this.getViewLifecycleOwner(), this.typeObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Request 131 (0x83) is the image picker and 133 (0x85) is the document
        // picker. Both can return several files as clip data or a single one through getData.
        if ((requestCode == 131 || requestCode == 133) && resultCode == -1 && data != null) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onUploadingChanged(true);
            }
            // A multi-select result arrives as ClipData; getData is used only when there is none.
            if (data.getClipData() != null) {
                int sizefile = data.getClipData().getItemCount();
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < sizefile; ++i) {
                    ClipData.Item item;
                    Uri uri;
                    ClipData clipData = data.getClipData();
                    // Items without a URI are skipped, so uris can be shorter than the clip's item
                    // count.
                    if (clipData == null || (item = clipData.getItemAt(i)) == null || (uri = item.getUri()) == null) continue;
                    uris.add(uri);
                }
                AttachmentUploadViewModel attachmentUploadViewModel = this.getViewModel();
                ContentResolver contentResolver = this.requireContext().getContentResolver();
                // The message is formatted with 10240 / 1024 = 10, while 10240 itself is passed to
                // processMultipleFiles as the limit argument.
                String string = this.getString(R.string.error_file_size, 10240 / 1024);
                attachmentUploadViewModel.processMultipleFiles(uris, contentResolver, string, 10240);
                this.showUploadSheet();
            } else if (data.getData() != null) {
                ArrayList<Uri> arrayList = CollectionsKt.arrayListOf(data.getData());
                AttachmentUploadViewModel attachmentUploadViewModel = this.getViewModel();
                ContentResolver contentResolver = this.requireContext().getContentResolver();
                String string = this.getString(R.string.error_file_size, 10240 / 1024);
                attachmentUploadViewModel.processMultipleFiles(arrayList, contentResolver, string, 10240);
                this.showUploadSheet();
            }
        }
        // Request 132 (0x84) is the camera. The result intent is not read, because the image was
        // written to cameraImageUri.
        if (requestCode == 132 && resultCode == -1) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onUploadingChanged(true);
            }
            Uri uri = this.cameraImageUri;
            if (uri != null) {
                AttachmentUploadViewModel attachmentUploadViewModel = this.getViewModel();
                ArrayList<Uri> list = CollectionsKt.arrayListOf(uri);
                ContentResolver contentResolver = this.requireContext().getContentResolver();
                String string = this.getString(R.string.error_file_size, 10240 / 1024);
                attachmentUploadViewModel.processMultipleFiles(list, contentResolver, string, 10240);
            }
            // The sheet opens even when cameraImageUri is null and nothing was queued.
            this.showUploadSheet();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 121) {
                // Only the first grant result is checked; 0 is PERMISSION_GRANTED. Any other
                // outcome falls through to the toast.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Ordinal 0 is the camera, 1 the gallery and 2 the storage
                    switch (AttachmentMode.ordinal(this.attachmentMode)) {
                        case 0: {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The temp file goes in the default temp directory and is marked for
                            // deletion when the JVM exits.
                            File file = File.createTempFile("capture_" + System.currentTimeMillis(), ".jpg");
                            file.deleteOnExit();
                            Context context = this.requireContext();
                            Context currentContext = this.getContext();
                            // The URI is saved in cameraImageUri before launch so onActivityResult
                            // can find the image. getUriForFile throws if no provider with the
                            // authority "<package>.fileprovider" covers this file.
                            intent.putExtra("output", this.cameraImageUri = FileProvider.getUriForFile(context,
                                    (currentContext != null ? currentContext.getPackageName() : null) + ".fileprovider",
                                    file));
                            this.startActivityForResult(intent, 0x84);
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent();
                            String[] mimeTypes = new String[]{"application/pdf"};
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.setType("*/*");
                            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            intent.setAction("android.intent.action.GET_CONTENT");
                            // 0x85 is 133, handled together with 131 in onActivityResult.
                            this.startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0x85);
                            break;
                        }
                        default: {
                            Intent intent = new Intent();
                            String[] mimeTypes = new String[]{"image/jpg", "image/png", "image/jpeg"};
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.setType("*/*");
                            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            intent.setAction("android.intent.action.GET_CONTENT");
                            // 0x83 is 131, the image picker's request code.
                            this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0x83);
                            break;
                        }
                    }
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.requireContext(), "Please grant permission to upload attachments", 0).show();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from createTempFile are rethrown unchanged;
            // the return value is never reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows a three-row chooser. Each row hands its action to FileTypeClickListener along with the
     * dialog, and that action calls requestAttachmentPermission with mode 1 (camera), 2 (gallery)
     * or 3 (storage).
     */
    public final void showChooseFileTypeDialog() {
        Context context = this.requireContext();
        final class CameraClick extends Lambda<Unit> implements Function0<Unit> {
            CameraClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                AttachmentUploadFragment.requestAttachmentPermission(AttachmentUploadFragment.this, 1);
                return Unit.INSTANCE;
            }
        }
        CameraClick cameraClick = new CameraClick();
        final class GalleryClick extends Lambda<Unit> implements Function0<Unit> {
            GalleryClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                AttachmentUploadFragment.requestAttachmentPermission(AttachmentUploadFragment.this, 2);
                return Unit.INSTANCE;
            }
        }
        GalleryClick galleryClick = new GalleryClick();
        final class StorageClick extends Lambda<Unit> implements Function0<Unit> {
            StorageClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                AttachmentUploadFragment.requestAttachmentPermission(AttachmentUploadFragment.this, 3);
                return Unit.INSTANCE;
            }
        }
        StorageClick storageClick = new StorageClick();
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_file_type, null, false);
        // The dividers and the two text views are only checked for presence; the layout must
        // contain them or the method throws.
        int missingId = R.id.divider_1;
        if (ViewBindings.findChildViewById(view, R.id.divider_1) != null) {
            missingId = R.id.divider_2;
            if (ViewBindings.findChildViewById(view, R.id.divider_2) != null) {
                missingId = R.id.ll_camera;
                LinearLayout cameraLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_camera);
                if (cameraLayout != null) {
                    missingId = R.id.ll_gallery;
                    LinearLayout galleryLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_gallery);
                    if (galleryLayout != null) {
                        missingId = R.id.ll_storage;
                        LinearLayout storageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_storage);
                        if (storageLayout != null) {
                            missingId = R.id.tv_desc;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_desc) != null) {
                                missingId = R.id.tv_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    if (alertDialog != null) {
                                        alertDialog.setView(linearLayout);
                                    }
                                    cameraLayout.setOnClickListener(new FileTypeClickListener(cameraClick, alertDialog, 0));
                                    galleryLayout.setOnClickListener(new FileTypeClickListener(galleryClick, alertDialog, 1));
                                    storageLayout.setOnClickListener(new FileTypeClickListener(storageClick, alertDialog, 2));
                                    if (alertDialog != null) {
                                        alertDialog.show();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates a new sheet on each call, and its selection callback removes the chosen attachment.
     * The sheet is kept in uploadSheet so refreshUploads can repopulate it while it is shown.
     */
    public final void showUploadSheet() {
        AttachmentUploadSheet attachmentUploadSheet = new AttachmentUploadSheet();
        attachmentUploadSheet.listener = new AttachmentUploadSheet.AttachmentUploadListener() {
            @Override
            public void onAttachmentSelected(Attachment attachment) {
                AttachmentUploadFragment.removeAttachment(AttachmentUploadFragment.this, attachment);
            }
        };
        this.uploadSheet = attachmentUploadSheet;
        attachmentUploadSheet.show(this.getChildFragmentManager(), "AttachmentUploadBottomSheet");
    }

    /**
     * Rebuilds both lists from view model state. The upload sheet, if visible, gets the
     * attachments whose progress is not 100; this fragment's queue gets every attachment. With
     * three attachments at 100, 40 and 0, the sheet shows two rows and the fragment shows three.
     */
    public final void refreshUploads() {
        Fragment fragment = this.uploadSheet;
        AttachmentUploadSheet attachmentUploadSheet;
        // isVisible is false for a sheet that is dismissed or not yet added, so such a sheet is
        // left untouched.
        if ((fragment == null ? false : fragment.isVisible()) && (attachmentUploadSheet = this.uploadSheet) != null) {
            // The sheet's adapter is cleared first so rows for removed or finished attachments
            // disappear.
            attachmentUploadSheet.getAdapter().clear();
            ArrayList<Attachment> arrayList = attachmentUploadSheet.getViewModel().attachments.getValue();
            int size = arrayList == null ? 0 : arrayList.size();
            if (size > 0) {
                ListScreenBinding sheetBinding = attachmentUploadSheet.binding;
                AppUtils.showView(sheetBinding.recyclerView);
                ArrayList<Attachment> sheetAttachments = attachmentUploadSheet.getViewModel().attachments.getValue();
                if (sheetAttachments != null) {
                    // Only attachments still uploading are listed in the sheet
                    ArrayList<Attachment> list = new ArrayList<>();
                    for (Attachment it : sheetAttachments) {
                        if (it.progress != 100.0) {
                            list.add(it);
                        }
                    }
                    for (Attachment attachment : list) {
                        GroupAdapter<GroupieViewHolder> adapter = attachmentUploadSheet.getAdapter();
                        File file = null;
                        // The local file is matched by file name; the first match wins, and a row
                        // gets a null file when nothing matches.
                        for (File candidate : attachmentUploadSheet.getViewModel().getLocalFiles()) {
                            if (Objects.equals(candidate.getName(), attachment.getFileName())) {
                                file = candidate;
                                break;
                            }
                        }
                        // Each in-progress row's click goes to AttachmentSelectionHandler bound to
                        // this sheet.
                        AttachmentSelectionHandler clickAction = new AttachmentSelectionHandler(attachmentUploadSheet);
                        adapter.add(new AttachmentUploadItem(attachment, file, clickAction));
                    }
                }
            } else {
                ListScreenBinding sheetBinding = attachmentUploadSheet.binding;
                AppUtils.hideView(sheetBinding.recyclerView);
            }
        }
        // Clearing before re-adding keeps the queue exactly in step with the view model list.
        this.getQueue().clear();
        ArrayList<Attachment> arrayList = this.getViewModel().attachments.getValue();
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            // contentGroup is shown only when there is at least one attachment, and hidden
            // otherwise.
            AppUtils.showView(this.binding.contentGroup);
            ArrayList<Attachment> attachments = this.getViewModel().attachments.getValue();
            if (attachments != null) {
                for (Attachment attachment : attachments) {
                    GroupAdapter<GroupieViewHolder> queue = this.getQueue();
                    File file = null;
                    for (File candidate : this.getViewModel().getLocalFiles()) {
                        if (Objects.equals(candidate.getName(), attachment.getFileName())) {
                            file = candidate;
                            break;
                        }
                    }
                    // Runs when a row is clicked. It repeats the file lookup at that moment, so it
                    // sees local files that arrived after the row was built.
                    final class PreviewOpener extends Lambda<Unit> implements Function0<Unit> {
                        PreviewOpener() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            File previewFile = null;
                            for (File candidate : getViewModel().getLocalFiles()) {
                                if (Objects.equals(candidate.getName(), attachment.getFileName())) {
                                    previewFile = candidate;
                                    break;
                                }
                            }
                            Uri uri = previewFile != null ? Uri.fromFile(previewFile) : null;
                            // With no matching file, String.valueOf turns the null URI into the
                            // text "null" stored under KEY_URI.
                            String uriString = String.valueOf(uri);
                            AttachmentPreviewSheet sheet = new AttachmentPreviewSheet();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("KEY_ATTACHMENT", attachment);
                            bundle.putString("KEY_URI", uriString);
                            sheet.setArguments(bundle);
                            // The options handler is bound to this fragment and this row's
                            // attachment.
                            sheet.listener = new AttachmentOptionsHandler(AttachmentUploadFragment.this, attachment);
                            sheet.show(getChildFragmentManager(), "AttachmentPreviewBottomSheet");
                            // Kept so the fragment holds the preview sheet that is currently open.
                            AttachmentUploadFragment.this.previewSheet = sheet;
                            return Unit.INSTANCE;
                        }
                    }
                    queue.add(new AttachmentUploadItem(attachment, file, new PreviewOpener()));
                }
            }
        } else {
            AppUtils.hideView(this.binding.contentGroup);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the view model lookup.
     */
    public static final class FragmentOwnerProvider
    extends Lambda<Fragment>
    implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Stateless factory; the shared INSTANCE still yields a fresh adapter for each fragment's
     * lazy.
     */
    public static final class QueueFactory
    extends Lambda<GroupAdapter<GroupieViewHolder>>
    implements Function0<GroupAdapter<GroupieViewHolder>> {
        public static final QueueFactory INSTANCE = new QueueFactory();

        public QueueFactory() {
            super(0);
        }

        @Override
        public final GroupAdapter<GroupieViewHolder> invoke() {
            return new GroupAdapter<>();
        }
    }

    /**
     * Resolves the store at lookup time by invoking the owner producer, not when the lazy is
     * constructed.
     */
    public static final class ViewModelStoreProvider
    extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore> {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // The producer must return a ViewModelStoreOwner; a Fragment is one.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }
}
