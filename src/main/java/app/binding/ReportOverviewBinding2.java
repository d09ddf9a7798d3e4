/*
 * Inflates the report overview layout and binds its three children under a ConstraintLayout root:
 * a ProgressBar, a RecyclerView and an empty-state TextView. inflate() uses a nested lookup chain
 * and returns a binding only if all three are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

public final class ReportOverviewBinding2 implements ViewBinding {
    /**
     * This class names its root field root rather than rootView, and getRoot() returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    public ReportOverviewBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvItems,
            @NonNull TextView tvEmptyItems) {
        this.root = rootView;
        this.progressBar = progressCircular;
        this.recyclerView = rvItems;
        this.emptyText = tvEmptyItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReportOverviewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the call returns the layout's own root, and then adds it
        // to parent by hand when asked. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_report_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i records the id being searched for. For example, if the progress bar and the list are
        // found but tv_empty_items is not, i holds R.id.tv_empty_items and the message names it.
        int i;
        // The progress bar uses an id from a library R class, so the layout must declare exactly
        // that id.
        i = com.facebook.R.id.progress_circular;
        ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(root, com.facebook.R.id.progress_circular);
        if (progressCircular != null) {
            i = R.id.rv_items;
            RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_items);
            if (rvItems != null) {
                i = R.id.tv_empty_items;
                TextView tvEmptyItems = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty_items);
                if (tvEmptyItems != null) {
                    return new ReportOverviewBinding2((ConstraintLayout) root, progressCircular, rvItems, tvEmptyItems);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
