package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Both references are FrameLayouts. getRoot hands back rootView, the outer one that gets attached
 * to a parent.
 */
public final class SplitContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout startContainer;
  // item_space is a single frame, so the start and end containers are the same view.
  public final FrameLayout endContainer;

  public SplitContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout startContainer) {
    this.rootView = rootView;
    this.startContainer = startContainer;
    this.endContainer = startContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
