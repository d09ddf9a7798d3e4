package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.baseui.binding.SearchBarBinding;

import androidx.viewbinding.ViewBinding;

/**
 * contentBinding and footer are nested bindings of included layouts. Their views are reached
 * through them, not through rootView.
 */
public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding contentBinding;

  @NonNull
  public final SearchBarBinding footer;

  public ContentFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout inflateLhs, @NonNull ToolbarBinding contentBinding,
      @NonNull SearchBarBinding footer) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
