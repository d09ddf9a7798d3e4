/*
 * Groups a video screen's views so callers reach the image, the YouTube player view and the title
 * text through fields that the constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes imageView, playerView and titleText alongside the root. getRoot() returns the ConstraintLayout
 * root.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final TextView titleText;

  /**
   * imageView, playButton and shareButton all have the ImageView type, so the order of the
   * arguments alone decides which view becomes imageView.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier appBarOffset,
      @NonNull ImageView imageView, @NonNull ImageView playButton,
      @NonNull ImageView shareButton, @NonNull TextView titleText,
      @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
