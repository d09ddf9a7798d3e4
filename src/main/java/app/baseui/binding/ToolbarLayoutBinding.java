/*
 * Binds an AppBarLayout that contains one MaterialToolbar; ToolbarBinding uses it for its included
 * layout_toolbar view.
 */
package app.baseui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvonor.pagarbook.baseui.R;

public final class ToolbarLayoutBinding implements ViewBinding {

    public final AppBarLayout root;
    public final MaterialToolbar toolbar;

    /**
     * layoutToolbar is the same view as root when called from bind and is not stored.
     */
    public ToolbarLayoutBinding(AppBarLayout root, AppBarLayout layoutToolbar,
                                MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {

        return root;
    }

    public static ToolbarLayoutBinding bind(View rootView) {

        AppBarLayout layoutToolbar = (AppBarLayout) rootView;

        // Only one child is required, so i is always R.id.toolbar when the exception is thrown. A
        // root that is not an AppBarLayout fails at the earlier cast instead.
        int i = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
            return new ToolbarLayoutBinding((AppBarLayout) rootView, layoutToolbar, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(i)));
    }
}
