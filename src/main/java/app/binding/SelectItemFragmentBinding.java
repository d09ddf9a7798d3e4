/*
 * Inflates the item-selection fragment layout and binds its progress bar, item list, add-item
 * label and an embedded save card in one pass. Views are looked up in a fixed order: divider,
 * progress bar, list, label, then the card. The card's seven children are resolved inline into a
 * CardTwoTextBinding. Two trackers name a missing view: id for the fragment's own children and
 * saveId for the card's. The first null lookup ends binding with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectItemFragmentBinding implements ViewBinding {
    public final CardTwoTextBinding addItemSave;
    public final ConstraintLayout rootView;
    public final RecyclerView rvItems;
    public final TextView tvLabelAddItem;
    public final ProgressBar progressCircular;

    public SelectItemFragmentBinding(ConstraintLayout rootView, View unDivider1, ProgressBar unProgressCircular, RecyclerView rvItems, TextView tvLabelAddItem, CardTwoTextBinding addItemSave) {
        this.rootView = rootView;
        this.progressCircular = unProgressCircular;
        this.rvItems = rvItems;
        this.tvLabelAddItem = tvLabelAddItem;
        this.addItemSave = addItemSave;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root is attached nowhere and gets no layout params from a
     * parent; the caller must place getRoot() in its hierarchy.
     */
    public static SelectItemFragmentBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_select_item, null, false);
        // id moves forward before each fragment-level lookup; for example, if rv_items is null, id
        // is rv_items when the outer throw runs.
        int id = R.id.divider_1;
        View unDivider1 = ViewBindings.findChildViewById(rootView, R.id.divider_1);
        if (unDivider1 != null) {
            // The progress bar id is taken from com.facebook.R, so the inflated layout must carry
            // that same id value for this lookup to match.
            id = com.facebook.R.id.progress_circular;
            ProgressBar unProgressCircular = (ProgressBar) ViewBindings.findChildViewById(rootView, com.facebook.R.id.progress_circular);
            if (unProgressCircular != null) {
                id = R.id.rv_items;
                RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_items);
                if (rvItems != null) {
                    id = R.id.tv_label_add_item;
                    TextView tvLabelAddItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_add_item);
                    if (tvLabelAddItem != null) {
                        id = R.id.view_add_item_save;
                        View viewAddItemSave = ViewBindings.findChildViewById(rootView, R.id.view_add_item_save);
                        if (viewAddItemSave != null) {
                            // The save card is bound inline; its missing views are reported against the card itself
                            int saveId = R.id.btn_save;
                            // Searches start from viewAddItemSave rather than rootView, so only
                            // views inside the card can match these ids.
                            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(viewAddItemSave, R.id.btn_save);
                            if (btnSave != null) {
                                saveId = R.id.guideline_vertical_25;
                                Guideline guidelineVertical25 = (Guideline) ViewBindings.findChildViewById(viewAddItemSave, R.id.guideline_vertical_25);
                                if (guidelineVertical25 != null) {
                                    saveId = R.id.guideline_vertical_50;
                                    Guideline guidelineVertical50 = (Guideline) ViewBindings.findChildViewById(viewAddItemSave, R.id.guideline_vertical_50);
                                    if (guidelineVertical50 != null) {
                                        saveId = R.id.tv_label_quantity;
                                        TextView tvLabelQuantity = (TextView) ViewBindings.findChildViewById(viewAddItemSave, R.id.tv_label_quantity);
                                        if (tvLabelQuantity != null) {
                                            saveId = R.id.tv_label_total;
                                            TextView tvLabelTotal = (TextView) ViewBindings.findChildViewById(viewAddItemSave, R.id.tv_label_total);
                                            if (tvLabelTotal != null) {
                                                saveId = R.id.tv_value_quantity;
                                                TextView tvValueQuantity = (TextView) ViewBindings.findChildViewById(viewAddItemSave, R.id.tv_value_quantity);
                                                if (tvValueQuantity != null) {
                                                    // Example: if tv_value_quantity is absent, saveId
                                                    // was last set to tv_value_quantity, so the inner
                                                    // throw names it.
                                                    saveId = R.id.tv_value_total;
                                                    TextView tvValueTotal = (TextView) ViewBindings.findChildViewById(viewAddItemSave, R.id.tv_value_total);
                                                    if (tvValueTotal != null) {
                                                        // viewAddItemSave must be a CardView for this cast,
                                                        // and CardTwoTextBinding receives all seven resolved
                                                        // children.
                                                        CardTwoTextBinding addItemSave = new CardTwoTextBinding((CardView) viewAddItemSave, btnSave, guidelineVertical25, guidelineVertical50, tvLabelQuantity, tvLabelTotal, tvValueQuantity, tvValueTotal);
                                                        return new SelectItemFragmentBinding((ConstraintLayout) rootView, unDivider1, unProgressCircular, rvItems, tvLabelAddItem, addItemSave);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when the card exists but one of its children is null;
                            // failures before the card skip straight to the final throw.
                            throw new NullPointerException("Missing required view with ID: ".concat(viewAddItemSave.getResources().getResourceName(saveId)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
