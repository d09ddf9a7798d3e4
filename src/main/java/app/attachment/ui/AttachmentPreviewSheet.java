/*
 * Shows a bottom sheet previewing one attachment, with close, download and delete buttons.
 * onCreate reads the attachment and an optional URI string from the arguments, onCreateView binds
 * the inflated layout into binding, and onViewCreated, which relies on that binding, wires the
 * buttons and picks the preview image. The listener field is public and is not assigned in this
 * class.
 */
package app.attachment.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pelvonor.quatedex.R;

import app.sales.Attachment;
import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.ToolbarFormBinding;
import admin.injection.DispatchClickListener;
import app.util.AppUtils;
import base.BaseBottomSheet;

import java.io.File;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class AttachmentPreviewSheet extends BaseBottomSheet {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null when the arguments are missing or hold no KEY_ATTACHMENT entry; every use below checks
     * for that.
     */
    public Attachment attachment;
    /**
     * Set only when KEY_URI holds a string; used as a local preview source when the attachment
     * gives no URL.
     */
    public Uri uri;
    public ToolbarFormBinding binding;
    public AttachmentPreviewListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachment = getArguments() == null ? null : getArguments().getParcelable("KEY_ATTACHMENT");
        if (getArguments() != null) {
            String sUri = getArguments().getString("KEY_URI");
            if (sUri != null) {
                uri = Uri.parse(sUri);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; returning it from this method lets the
        // fragment attach it.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_attachment_preview, container, false);
        // Each required child is looked up in turn; missingId names the one that was not found
        int missingId = R.id.btn_container;
        View btnContainerView = ViewBindings.findChildViewById(view, R.id.btn_container);
        if (btnContainerView != null) {
            ButtonGroupBinding btnContainer = ButtonGroupBinding.bind(btnContainerView);
            ImageView ivAttachmentPreview = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_attachment_preview);
            if (ivAttachmentPreview != null) {
                View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                if (toolbarView != null) {
                    AppBarBinding layoutToolbar = AppBarBinding.bind(toolbarView);
                    // The cast assumes the layout's root element is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ToolbarFormBinding(root, btnContainer, ivAttachmentPreview, layoutToolbar);
                    return root;
                }
                missingId = R.id.layout_toolbar;
            } else {
                missingId = R.id.iv_attachment_preview;
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.layoutToolbar.toolbar.setTitle(getString(R.string.title_attachment));
        binding.layoutToolbar.closeButton.setOnClickListener(new ButtonClickListener(this, 0));
        // Only the edit container is shown, and its save button is relabelled as download below.
        AppUtils.hideView(binding.btnContainer.btnAddItem);
        AppUtils.showView(binding.btnContainer.btnEditContainer);
        binding.btnContainer.btnSaveItem.setText(getString(R.string.label_download));
        binding.btnContainer.btnSaveItem.setOnClickListener(new DispatchClickListener(this));
        binding.btnContainer.btnDeleteItem.setOnClickListener(new ButtonClickListener(this, 1));


        // A substring test on the content type, so "application/pdf" matches; a PDF gets a fixed
        // icon instead of a loaded image.
        boolean isTypePdf = attachment != null && attachment.getContentType() != null && attachment.getContentType().contains("pdf");

        // Preview source in order of preference: PDF icon, thumbnail URL, URL, local URI, local file
        if (isTypePdf) {
            binding.ivAttachmentPreview.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.doc_type_pdf));
        } else if (attachment != null && attachment.getAttachmentUrls() != null) {
            // When attachmentUrls exists its thumbnail is used even if url is also set, and a null
            // thumbnail is still handed to Glide rather than falling through to the next source.
            Glide.with(binding.ivAttachmentPreview)
                    .load(attachment.getAttachmentUrls().getThumbnail())
                    .into(binding.ivAttachmentPreview);
        } else if (attachment != null && attachment.getUrl() != null) {
            Glide.with(binding.ivAttachmentPreview)
                    .load(attachment.getUrl())
                    .into(binding.ivAttachmentPreview);
        } else if (uri != null) {
            // Local sources are used only when the attachment has neither attachmentUrls nor url.
            binding.ivAttachmentPreview.setImageURI(uri);
        } else if (attachment != null && attachment.filePath != null) {
            binding.ivAttachmentPreview.setImageURI(Uri.fromFile(new File(attachment.filePath)));
        }

        // The show listener is set only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setOnShowListener(BottomSheetShowListener.VARIANT_3);
        }
    }

    /**
     * Callbacks for the host of this sheet; nothing in this class calls them.
     */
    public interface AttachmentPreviewListener {
        void onDelete();
        void onClose();
    }
}
