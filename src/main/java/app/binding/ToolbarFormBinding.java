/*
 * Holds a form root with a button-group binding, an image view and an app-bar binding, each
 * published under two field names. The constructor assigns each argument to both of its fields, so
 * the paired names always point at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

public final class ToolbarFormBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * toolbar and btnContainer are the same binding object, so a change made through one is seen
   * through the other.
   */
  @NonNull public final ButtonGroupBinding toolbar;
  @NonNull public final ButtonGroupBinding btnContainer;

  /**
   * imageView and ivAttachmentPreview refer to one ImageView.
   */
  @NonNull public final ImageView imageView;
  @NonNull public final ImageView ivAttachmentPreview;

  /**
   * bottomBar and layoutToolbar are the same AppBarBinding.
   */
  @NonNull public final AppBarBinding bottomBar;
  @NonNull public final AppBarBinding layoutToolbar;

  public ToolbarFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupBinding toolbar, @NonNull ImageView imageView,
      @NonNull AppBarBinding bottomBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnContainer = toolbar;
    this.imageView = imageView;
    this.ivAttachmentPreview = imageView;
    this.bottomBar = bottomBar;
    this.layoutToolbar = bottomBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
