/*
 * Wraps an already inflated accordion card layout and keeps its child views in public final
 * fields, so callers skip repeated lookups. bind looks up the required children one after another.
 * On the first one that is absent, it throws with that view's resource name. The nested overview
 * view is handed to DividerRowsBinding.bind, which checks that sub-layout's own required views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccordionEntryBinding implements ViewBinding {
    public final ImageView ivAccordion;
    public final CardView rootView;
    public final CardView container;
    public final TextView tvEntryCount;
    public final TextView tvEntryDate;
    public final DividerRowsBinding overview;

    public AccordionEntryBinding(CardView rootView, CardView cardEntry, ConstraintLayout container, ImageView ivAccordion, TextView tvEntryCount, TextView tvEntryDate, DividerRowsBinding unEntryOverview) {
        this.rootView = rootView;
        this.container = cardEntry;
        this.ivAccordion = ivAccordion;
        this.tvEntryCount = tvEntryCount;
        this.tvEntryDate = tvEntryDate;
        this.overview = unEntryOverview;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a CardView, or the cast below throws ClassCastException before any lookup
     * runs.
     */
    public static AccordionEntryBinding bind(View rootView) {
        // The root card is also exposed as its own view
        CardView cardEntry = (CardView) rootView;
        // id always holds the id of the lookup in progress, so the final throw names whichever
        // view came back null; for example, if tv_entry_count is absent, id is still
        // tv_entry_count when control falls out of the nested ifs.
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = com.pelvonor.quatedex.R.id.iv_accordion;
            ImageView ivAccordion = (ImageView) ViewBindings.findChildViewById(rootView, com.pelvonor.quatedex.R.id.iv_accordion);
            if (ivAccordion != null) {
                id = com.pelvonor.quatedex.R.id.tv_entry_count;
                TextView tvEntryCount = (TextView) ViewBindings.findChildViewById(rootView, com.pelvonor.quatedex.R.id.tv_entry_count);
                if (tvEntryCount != null) {
                    id = com.pelvonor.quatedex.R.id.tv_entry_date;
                    TextView tvEntryDate = (TextView) ViewBindings.findChildViewById(rootView, com.pelvonor.quatedex.R.id.tv_entry_date);
                    if (tvEntryDate != null) {
                        id = com.pelvonor.quatedex.R.id.view_entry_overview;
                        View viewEntryOverview = ViewBindings.findChildViewById(rootView, com.pelvonor.quatedex.R.id.view_entry_overview);
                        if (viewEntryOverview != null) {
                            // Binding the overview child can itself throw if that sub-layout lacks
                            // one of its own required views.
                            DividerRowsBinding unEntryOverview = DividerRowsBinding.bind(viewEntryOverview);
                            // The root card is passed twice, so it fills both rootView and
                            // container.
                            return new AccordionEntryBinding(cardEntry, cardEntry, container, ivAccordion, tvEntryCount, tvEntryDate, unEntryOverview);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id cannot be resolved in
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
