/*
 * Holds the views of one attachment upload row: the document icon, the file name, a linear
 * progress indicator and a cancel image. The constructor stores each view in a final field, and
 * getRoot returns the row's ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of item_attachment_upload_progress: an attachment's upload row.
 */
public final class UploadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is an ImageView, not a button. The binding attaches no listener, so it cancels nothing
   * until a caller sets one.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView fileName;

  public UploadProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelButton,
      @NonNull ImageView docIcon, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.docIcon = docIcon;
    this.progressBar = progressBar;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
