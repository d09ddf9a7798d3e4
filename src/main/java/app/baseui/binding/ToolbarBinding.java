/*
 * Inflates activity_toolbar without a parent and binds its LinearLayout root, a FrameLayout
 * container and an included app bar. Binding the app bar is left to ToolbarLayoutBinding.bind, and
 * callers reach the MaterialToolbar through toolbarBinding.
 */
package app.baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.pagarbook.baseui.R;

public final class ToolbarBinding implements ViewBinding {

    public final LinearLayout root;
    public final ToolbarLayoutBinding toolbarBinding;

    /**
     * container is only checked for presence and is not stored.
     */
    public ToolbarBinding(LinearLayout root, FrameLayout container,
                          ToolbarLayoutBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {

        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {

        // With a null parent and false, the view is not attached; the caller must place getRoot()
        // in its hierarchy.
        View view = inflater.inflate(R.layout.activity_toolbar, null, false);
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.layout_toolbar;
            // The included view is passed on untyped; ToolbarLayoutBinding.bind casts it to
            // AppBarLayout and may throw its own missing-view error.
            View layoutToolbar = ViewBindings.findChildViewById(view, i);
            if (layoutToolbar != null) {
                ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(layoutToolbar);
                return new ToolbarBinding((LinearLayout) view, frameLayout, toolbarLayoutBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }
}
