/*
 * Holds the views of one help video row: a frame with the thumbnail, play icon and help image,
 * plus a title and three text points. The constructor stores each inflated view in a final field,
 * and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of video_view_faq_item: a help video row (thumbnail or help image, title, three points).
 */
public final class VideoFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  /**
   * The three text parameters arrive in the order textOne, textThree, textTwo. All three share one
   * type, so passing them in the wrong order still compiles and silently puts the wrong text in
   * each view.
   */
  public VideoFaqBinding(@NonNull LinearLayout root, @NonNull FrameLayout videoContainer, @NonNull ImageView helpImage, @NonNull ImageView thumbnail, @NonNull ImageView playIcon, @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView titleText) {
    this.root = root;
    this.videoContainer = videoContainer;
    this.helpImage = helpImage;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
