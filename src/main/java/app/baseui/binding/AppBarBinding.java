/*
 * Wraps an AppBarLayout whose children include a close ImageView and a MaterialToolbar, exposing
 * them as fields; bind looks up each child by resource ID and throws if either one is absent.
 */
package app.baseui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvonor.pagarbook.baseui.R;

public final class AppBarBinding implements ViewBinding {

    public final AppBarLayout root;
    public final ImageView closeButton;
    public final MaterialToolbar toolbar;

    /**
     * layoutToolbar receives the same view as root from bind and is not kept.
     */
    public AppBarBinding(AppBarLayout root, AppBarLayout layoutToolbar,
                         ImageView btnClose, MaterialToolbar toolbar) {
        this.root = root;
        this.closeButton = btnClose;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {

        return root;
    }

    public static AppBarBinding bind(View rootView) {

        // This cast runs before any lookup, so a root that is not an AppBarLayout fails with
        // ClassCastException instead of the missing-view error.
        AppBarLayout layoutToolbar = (AppBarLayout) rootView;

        // i always holds the ID being looked up, so the exception names whichever child was
        // missing: btn_close if the first lookup fails, toolbar if only the second does.
        int i = R.id.btn_close;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (btnClose != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                return new AppBarBinding((AppBarLayout) rootView, layoutToolbar, btnClose, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(i)));
    }
}
