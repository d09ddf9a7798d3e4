/*
 * Displays one attachment as a Groupie list item in one of two layouts picked by the constructor:
 * the Function0 constructor gives viewType 0, a preview tile, and the Function1 constructor gives
 * viewType 1, an upload row with file name, icon, progress bar and cancel button. getLayout,
 * initializeViewBinding and bind all switch on viewType, so bind casts to the binding made for
 * that layout. Both layouts pick their image the same way, from the content type, loading flag,
 * URLs, the optional local file and filePath.
 */
package app.attachment.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvonor.quatedex.R;

import admin.injection.DispatchClickListener;
import app.binding.AvatarBinding;
import app.binding.UploadProgressBinding;
import app.sales.Attachment;
import app.util2.NullChecks;

import java.io.File;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AttachmentUploadItem extends BindableItem<ViewBinding> {
  /**
   * Required: both constructors reject a null attachment.
   */
  public final Attachment attachment;
  /**
   * Optional local copy, used for the image only when the attachment has neither attachment URLs
   * nor a URL.
   */
  public final File file;
  public final int viewType;

  public AttachmentUploadItem(Attachment attachments, File file, Function0 callback) {
    this.viewType = DEFAULT_VIEW_TYPE;

    NullChecks.checkParameterNotNull(attachments, "attachmentResponse");
    this.attachment = attachments;
    this.file = file;
    this.callback = callback;
  }

  /**
   * Any viewType other than 0 takes the default branches, so 1 here selects the upload-progress
   * layout.
   */
  public AttachmentUploadItem(Attachment attachments, File file, Function1 callback) {
    this.viewType = 1;

    NullChecks.checkParameterNotNull(attachments, "attachmentResponse");
    this.attachment = attachments;
    this.file = file;
    this.callback = callback;
  }

  /**
   * Holds a Function0 or a Function1 depending on the constructor used; viewType tells which.
   */
  public final Object callback;

  @Override public int getLayout() {
    // getLayout, bind and initializeViewBinding must branch on viewType the same way, or the binding
    // casts fail.
    switch (viewType) {
      case 0:
        return R.layout.item_upload;
      default:
        return R.layout.item_attachment_upload_progress;
    }
  }

  @Override public void bind(ViewBinding viewBinding, int position) {
    switch (viewType) {
      case 0:
        final AvatarBinding binding = (AvatarBinding) viewBinding;
        NullChecks.checkParameterNotNull(binding, "binding");

        Context context = binding.rootView.getContext();
        String contentType = attachment.getContentType();

        boolean isPdf = false;
        // The match is case-sensitive: "application/pdf" counts as a PDF, "application/PDF" does
        // not.
        if (contentType != null && StringsKt.endsWith(contentType, "pdf", false)) {
          isPdf = true;
        }

        // Order matters: PDF icon, then the placeholder while loading, then thumbnail, URL, local
        // file and filePath. If none is set, the recycled view keeps any image not loaded by Glide.
        Glide.with(binding.avatar).clear(binding.avatar);
        if (isPdf) {
          binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc_type_pdf));
        } else if (!attachment.isLoading) {
          // When attachment URLs exist, their thumbnail wins over getUrl, even if both are set.
          if (attachment.getAttachmentUrls() != null) {
            Glide.with(binding.avatar)
                .load(attachment.getAttachmentUrls().getThumbnail())
                .into(binding.avatar);
          } else if (attachment.getUrl() != null) {
            Glide.with(binding.avatar)
                .load(attachment.getUrl())
                .into(binding.avatar);
          } else if (file != null) {
            binding.avatar.setImageURI(Uri.fromFile(file));
          } else if (attachment.filePath != null) {
            binding.avatar.setImageURI(Uri.fromFile(new File(attachment.filePath)));
          }
        } else {
          binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc_type_gallery));
        }

        // The whole tile is clickable; its listener is handed this item.
        binding.rootView.setOnClickListener(new DispatchClickListener(this));

        break;
      default:
        final UploadProgressBinding binding2 = (UploadProgressBinding) viewBinding;
        NullChecks.checkParameterNotNull(binding2, "binding");
        Context context2 = binding2.rootView.getContext();
        binding2.fileName.setText(attachment.getFileName());

        String contentType2 = attachment.getContentType();

        boolean isPdf2 = false;
        if (contentType2 != null && StringsKt.endsWith(contentType2, "pdf", false)) {
          isPdf2 = true;
        }

        // Clearing first cancels any Glide request still pending on this recycled view, so it
        // can't overwrite the image set below.
        Glide.with(binding2.docIcon).clear(binding2.docIcon);
        if (isPdf2) {
          binding2.docIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.doc_type_pdf));
        } else if (!attachment.isLoading) {
          if (attachment.getAttachmentUrls() != null) {
            Glide.with(binding2.docIcon)
                .load(attachment.getAttachmentUrls().getThumbnail())
                .into(binding2.docIcon);
          } else if (attachment.getUrl() != null) {
            Glide.with(binding2.docIcon)
                .load(attachment.getUrl())
                .into(binding2.docIcon);
          } else if (file != null) {
            binding2.docIcon.setImageURI(Uri.fromFile(file));
          } else if (attachment.filePath != null) {
            binding2.docIcon.setImageURI(Uri.fromFile(new File(attachment.filePath)));
          }
        } else {
          binding2.docIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.doc_type_gallery));
        }

        LinearProgressIndicator progressBar = binding2.progressBar;
        NullChecks.checkNotNullExpressionValue(progressBar, "this.progressBar");

        // 0 is View.VISIBLE, so show() is called only for a hidden bar, and rebinding a visible
        // row leaves it as is.
        if (!(progressBar.getVisibility() == 0)) {
          LinearProgressIndicator indicator = binding2.progressBar;
          // Show the indicator, honouring its configured show delay
          indicator.show();
        }

        // If progress is fractional, the cast truncates it, e.g. 42.9 shows as 42.
        binding2.progressBar.setProgress((int) attachment.progress);

        // The cancel button's listener is handed this item.
        binding2.cancelButton.setOnClickListener(new ViewClickListener(this));

        break;
    }
  }

  /**
   * Finds each required child by id, keeping the id being looked up in id or id2, so a missing
   * view makes the error name exactly that view.
   */
  @Override public ViewBinding initializeViewBinding(View view) {
    int id2;
    switch (viewType) {
      case 0:
        NullChecks.checkParameterNotNull(view, "p0");
        int id = R.id.iv_attachment_preview;

        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_attachment_preview);
        if (avatar == null) {
          String missingId = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new AvatarBinding((ConstraintLayout) view, avatar);

      default:
        NullChecks.checkParameterNotNull(view, "p0");
        // Example: if btn_cancel_upload is found but iv_doc is not, id2 is R.id.iv_doc when break
        // leaves the switch, and the exception names that resource.
        id2 = R.id.btn_cancel_upload;

        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_cancel_upload);
        if (cancelButton == null) break;

        id2 = R.id.iv_doc;
        ImageView docIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_doc);
        if (docIcon == null) break;

        // This id comes from the com.facebook.R class, so the layout's progress bar must carry
        // that id.
        id2 = com.facebook.R.id.progress_bar;
        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, com.facebook.R.id.progress_bar);
        if (progressBar == null) break;

        id2 = R.id.tv_file_name;
        TextView fileName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_file_name);
        if (fileName == null) break;

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new UploadProgressBinding((ConstraintLayout) view, cancelButton, docIcon, progressBar, fileName);
    }

    String missingId2 = view.getResources().getResourceName(id2);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  /**
   * Matches case 0 of the switches, the preview layout.
   */
  private static final int DEFAULT_VIEW_TYPE = 0;
}
