/*
 * Holds the expense name picker's views as final public fields filled by the constructor, and
 * returns the ConstraintLayout root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The expense name picker's views (fragment_select_expense_name), which SelectExpenseNameFragment
 * looks up itself.
 */
public final class FragmentSelectExpenseNameBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Group: changing its visibility shows or hides all the views it references at once.
     */
    public final Group groupSelectExpenseName;
    public final ProgressBar progressBar;
    public final RecyclerView rvExpenseName;
    public final TextView tvNoMatch;
    public final TextView tvSelectExpenseName;

    public FragmentSelectExpenseNameBinding(ConstraintLayout root, View divider1, Group groupSelectExpenseName, ProgressBar progressBar,
            RecyclerView rvExpenseName, TextView tvNoMatch, TextView tvSelectExpenseName) {
        this.root = root;
        this.groupSelectExpenseName = groupSelectExpenseName;
        this.progressBar = progressBar;
        this.rvExpenseName = rvExpenseName;
        this.tvNoMatch = tvNoMatch;
        this.tvSelectExpenseName = tvSelectExpenseName;
    }

    /**
     * Returns the root stored by the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
