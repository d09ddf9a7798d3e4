/*
 * Binds an already inflated notes card. bind requires eight child views under the given CardView
 * and fails with the id of the first missing one. The constructor keeps the add button, the notes
 * Group and the description TextView. getRoot() returns the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

public final class NotesCardBinding implements ViewBinding {
    public final MaterialButton addButton;
    public final Group notesGroup;
    public final TextView notesDescription;
    public final CardView root;

    /**
     * Nine arguments, four kept: the Barrier, the three divider Views and the first TextView are
     * dropped. notesDescription comes from the second TextView, so the two TextView parameters
     * must stay in bind's order, label then description.
     */
    public NotesCardBinding(CardView cardView, Barrier barrier, MaterialButton materialButton, View view, View view2, View view3, Group group, TextView textView, TextView textView2) {
        this.root = cardView;
        this.addButton = materialButton;
        this.notesGroup = group;
        this.notesDescription = textView2;
    }

    public static NotesCardBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.barrier_1;
        // Every id, the Barrier's included, must exist even though the Barrier is not stored. A
        // layout without barrier_1 makes bind throw before the button is searched.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_1);
        if (barrier != null) {
            i = R.id.btn_add;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add);
            if (materialButton != null) {
                i = R.id.divider_1;
                // The three dividers are taken as plain Views with no cast, so a view of any type
                // carrying these ids passes.
                View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
                if (divider1 != null) {
                    i = R.id.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(view, R.id.divider_bottom);
                    if (dividerBottom != null) {
                        i = R.id.divider_top;
                        View dividerTop = ViewBindings.findChildViewById(view, R.id.divider_top);
                        if (dividerTop != null) {
                            i = R.id.group_notes;
                            // group_notes is kept as notesGroup; toggling its visibility applies
                            // to every view it references.
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_notes);
                            if (group != null) {
                                i = R.id.tv_label_notes;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_notes);
                                if (textView != null) {
                                    i = R.id.tv_notes_description;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notes_description);
                                    if (textView2 != null) {
                                        // The CardView cast runs last, so a wrong root type gives
                                        // ClassCastException rather than the missing-view message.
                                        return new NotesCardBinding((CardView) view, barrier, materialButton, divider1, dividerBottom, dividerTop, group, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if group_notes is absent, i is R.id.group_notes here, and neither TextView was
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
