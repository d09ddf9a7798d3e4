/*
 * Inflates the customers overview screen and assembles it from nested bindings. A ToolbarBinding
 * is built from the app bar, its toolbar and the report summary section. A SearchBarBinding is
 * built for the toolbar layout. Callers reach inner views through contentBinding and footer, and
 * getRoot returns the vertical layout to set as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvonor.quatedex.R;

import app.baseui.binding.SearchBarBinding;

import androidx.viewbinding.ViewBinding;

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

  /**
   * Inflates the customers' overview screen: its toolbar with the summary, its search bar and the
   * list's container.
   */
  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree. The caller must attach
    // getRoot, and parent-dependent layout params are not resolved yet.
    View root = inflater.inflate(R.layout.activity_customers_overview, null, false);
    // These findViewById calls are not checked for null. A missing ID therefore surfaces as a
    // NullPointerException, or from inside the nested bind calls, without the ID in the message.
    AppBarLayout overview = root.findViewById(R.id.layout_overview);
    ToolbarBinding contentBinding = new ToolbarBinding(overview, (MaterialToolbar) overview.findViewById(R.id.toolbar),
        ReportSummaryBinding.bind(overview.findViewById(R.id.overview_section)));
    return new ContentFrameBinding((LinearLayout) root, root.findViewById(R.id.container), contentBinding,
        SearchBarBinding.bind(root.findViewById(R.id.layout_toolbar)));
  }
}
