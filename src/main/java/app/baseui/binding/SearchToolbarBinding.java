/*
 * Inflates activity_search_toolbar without a parent and binds its LinearLayout root, a FrameLayout
 * container and an included search app bar. Binding the app bar is left to SearchBarBinding.bind,
 * and callers reach the search field and toolbar through toolbarBinding.
 */
package app.baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.pagarbook.baseui.R;

public final class SearchToolbarBinding implements ViewBinding {

    public final LinearLayout root;
    public final SearchBarBinding toolbarBinding;

    /**
     * container is only checked for presence and is not stored.
     */
    public SearchToolbarBinding(LinearLayout root, FrameLayout container,
                                SearchBarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {

        return root;
    }

    public static SearchToolbarBinding inflate(LayoutInflater inflater) {

        // With a null parent and false, the view comes back unattached; the caller must add
        // getRoot() to its own hierarchy.
        View view = inflater.inflate(R.layout.activity_search_toolbar, null, false);
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.layout_toolbar;
            // layout_toolbar is passed on untyped; SearchBarBinding.bind casts it to AppBarLayout
            // and can throw its own missing-view error.
            View layoutToolbar = ViewBindings.findChildViewById(view, i);
            if (layoutToolbar != null) {
                SearchBarBinding searchBarBinding = SearchBarBinding.bind(layoutToolbar);
                return new SearchToolbarBinding((LinearLayout) view, frameLayout, searchBarBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }
}
