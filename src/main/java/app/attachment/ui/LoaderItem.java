/*
 * Groupie list row that only shows the item_loader layout. bind checks its binding and sets no
 * data, so every instance looks the same. initializeViewBinding wraps the inflated root, which
 * must be a LinearLayout.
 */
package app.attachment.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

import app.binding.LinearRootBinding;
import app.util2.NullChecks;
import com.xwray.groupie.viewbinding.BindableItem;

public final class LoaderItem extends BindableItem {

    @Override
    public int getLayout() {
        return R.layout.item_loader;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast throws a ClassCastException if a binding of any other type is passed in.
        NullChecks.checkParameterNotNull((LinearRootBinding) viewBinding, "viewBinding");
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        return new LinearRootBinding((LinearLayout) view);
    }
}
