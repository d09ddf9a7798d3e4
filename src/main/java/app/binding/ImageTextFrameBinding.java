/*
 * Holds a frame-layout root with an image and a text view, built only from views the caller passes
 * in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /** The accordion arrow (img_accordion), as the title's click listener turns it: imageView. */
  @NonNull
  public final ImageView arrowIcon;

  public ImageTextFrameBinding(@NonNull final FrameLayout root,
      @NonNull final ImageView imageView, @NonNull final TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    // arrowIcon and imageView refer to the same ImageView object, so rotating or hiding it through
    // one field shows through the other.
    this.arrowIcon = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
