/*
 * Keeps the bottom video view's two display forms as fields. rvVideos lists several videos, and
 * singleVideoLayout, with its thumbnail and title, shows one, so code can show one form and hide
 * the other. getRoot returns root, and container is a separate FrameLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for custom_bottom_video_view: the video list for several videos and the single-video
 * row. CustomBottomVideoView builds it by hand; VideoRowAdapter reads it.
 */
public final class CustomBottomVideoViewBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final FrameLayout container;

  @NonNull public final RecyclerView rvVideos;

  @NonNull public final LinearLayout singleVideoLayout;

  @NonNull public final ImageView ivThumbnail;

  @NonNull public final TextView tvTitle;

  /**
   * Stores each of the six views as passed, without lookup or checks.
   */
  public CustomBottomVideoViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull RecyclerView rvVideos, @NonNull LinearLayout singleVideoLayout,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvTitle) {
    this.root = root;
    this.container = container;
    this.rvVideos = rvVideos;
    this.singleVideoLayout = singleVideoLayout;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
