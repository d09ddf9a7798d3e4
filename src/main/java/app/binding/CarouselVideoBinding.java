/*
 * Keeps one carousel video card's image, play icon and texts as final fields, so code can fill a
 * card without looking views up; getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for item_carousel_video: a video card whose root is also the clickable holder. */
public final class CarouselVideoBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final LinearLayout holder;

  @NonNull public final ImageView ivImage;

  @NonNull public final ImageView ivVideoPlay;

  @NonNull public final TextView tvPlayVideo;

  @NonNull public final TextView tvText;

  /**
   * Every argument is stored unchanged, root and holder in separate fields; nothing is looked up
   * or checked.
   */
  public CarouselVideoBinding(@NonNull LinearLayout root, @NonNull LinearLayout holder,
      @NonNull ImageView ivImage, @NonNull ImageView ivVideoPlay, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvText) {
    this.root = root;
    this.holder = holder;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.tvPlayVideo = tvPlayVideo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
