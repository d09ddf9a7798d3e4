/*
 * Inflates the all-entries fragment layout and binds its RecyclerView and its no-entries TextView.
 * inflate is the only way to create the binding. It resolves both children and throws with the
 * resource name of whichever one the layout lacks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllEntriesFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvAllEntries;
    public final TextView tvNoEntries;

    public AllEntriesFragmentBinding(ConstraintLayout rootView, RecyclerView rvAllEntries, TextView tvNoEntries) {
        this.rootView = rootView;
        this.rvAllEntries = rvAllEntries;
        this.tvNoEntries = tvNoEntries;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AllEntriesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent to build the root's layout params, and it
        // returns the new root rather than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_all_entries, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Tracks the view being looked up: a missing list makes the message name rv_all_entries,
        // and a missing text names tv_no_entries.
        int id = R.id.rv_all_entries;
        RecyclerView rvAllEntries = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_all_entries);
        if (rvAllEntries != null) {
            id = R.id.tv_no_entries;
            TextView tvNoEntries = (TextView) ViewBindings.findChildViewById(root, R.id.tv_no_entries);
            if (tvNoEntries != null) {
                // The layout's root must be a ConstraintLayout for this cast to succeed.
                return new AllEntriesFragmentBinding((ConstraintLayout) root, rvAllEntries, tvNoEntries);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
