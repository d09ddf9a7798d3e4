/*
 * Binds a search app bar whose AppBarLayout root holds a TextInputEditText, its TextInputLayout
 * and a MaterialToolbar. bind finds the three children by ID in that order and builds the binding
 * only when all are present. SearchToolbarBinding calls it on its included layout_toolbar view.
 */
package app.baseui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class SearchBarBinding implements ViewBinding {

    public final AppBarLayout root;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;
    public final MaterialToolbar toolbar;

    /**
     * layoutToolbar is the same view as root when called from bind and is not stored.
     */
    public SearchBarBinding(AppBarLayout root, AppBarLayout layoutToolbar,
                            TextInputEditText searchInput, TextInputLayout searchLayout,
                            MaterialToolbar toolbar) {
        this.root = root;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {

        return root;
    }

    public static SearchBarBinding bind(View rootView) {

        AppBarLayout layoutToolbar = (AppBarLayout) rootView;

        // The lookups are nested so that i ends on the first ID that returned null. For example,
        // if et_search and til_search exist but toolbar does not, i is R.id.toolbar when the
        // exception is built.
        int i = R.id.et_search;
        TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
        if (etSearch != null) {
            i = R.id.til_search;
            TextInputLayout tilSearch = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
            if (tilSearch != null) {
                i = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
                if (toolbar != null) {
                    return new SearchBarBinding((AppBarLayout) rootView, layoutToolbar,
                            etSearch, tilSearch, toolbar);
                }
            }
        }
        // getResourceName turns the int ID back into its package:type/name string, so the message
        // says which child was missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(i)));
    }
}
