/*
 * Shows one selectable entry row in a Groupie list: a checkbox labelled with the item name, its
 * unit price and quantity, and an edit group shown only when the item is checked at bind time.
 * bind and updateCheckedState follow the same order: remove the checkbox and row listeners, set
 * the checked state, then attach fresh listeners, so setting the state never fires a listener.
 * Toggles reach onCheckedChange through CheckedChangeListener; row taps go to
 * ItemCheckboxClickListener after bind and to ItemCheckClickListener after updateCheckedState.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelvonor.quatedex.R;

import app.binding.ItemCheckBinding;
import app.sales.EntryRequestItem;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class SelectEntryItem extends BindableItem {
    /**
     * The binding this item was last bound to; null until the first bind, and while null
     * updateCheckedState changes nothing.
     */
    public ItemCheckBinding binding;
    public final EntryRequestItem item;
    public final Function3<Long, Boolean, Integer, Unit> onCheckedChange;

    public SelectEntryItem(EntryRequestItem entryRequestItem, Function3<? super Long, ? super Boolean, ? super Integer, Unit> onCheckedChange) {
        this.item = entryRequestItem;
        // Unchecked cast from the wildcard type; it holds because the callback is only invoked
        // with a Long, a Boolean and an Integer.
        this.onCheckedChange = (Function3<Long, Boolean, Integer, Unit>) onCheckedChange;
    }

    @Override
    public int getLayout() {
        return R.layout.item_select_entry_item;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        ItemCheckBinding itemCheckBinding = (ItemCheckBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemCheckBinding, "binding");
        this.binding = itemCheckBinding;
        itemCheckBinding.checkBox.setText(this.item.itemName);
        TextView unitPriceView = itemCheckBinding.unitPriceView;
        Context context = itemCheckBinding.root.getContext();
        Integer unitPrice = this.item.getUnitPrice();
        // A missing unit price is passed to the formatter as null rather than as 0.
        unitPriceView.setText(AppUtils.formatPaiseAsCurrencyWithFlags(context, unitPrice == null ? null : Double.valueOf((double) unitPrice.intValue()), false, 4));
        itemCheckBinding.quantityView.setText(itemCheckBinding.root.getContext().getString(R.string.value_with_prefix_quantity, this.item.getQuantity()));
        // Removed before setChecked so that a recycled row's listener, still holding the previous
        // item and position, is not fired by this state change.
        itemCheckBinding.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        itemCheckBinding.root.setOnClickListener((View.OnClickListener) null);
        itemCheckBinding.checkBox.setChecked(this.item.checked);
        if (this.item.checked) {
            AppUtils.showView(itemCheckBinding.editGroup);
        } else {
            AppUtils.hideView(itemCheckBinding.editGroup);
        }
        itemCheckBinding.root.setOnClickListener(new ItemCheckboxClickListener(this, itemCheckBinding, position));
        // Attached after setChecked, so only later toggles reach the callback.
        itemCheckBinding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position, 0));
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the lookup order so the exception below names the first missing view.
        int id = R.id.cb_item_name;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (materialCheckBox != null) {
            id = R.id.group_edit_item;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R.id.iv_edit_item;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tv_item_quantity;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_item_unit_price;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ItemCheckBinding((ConstraintLayout) view, materialCheckBox, group, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Sets the checkbox from outside without notifying onCheckedChange, because the listener is
     * removed while setChecked runs and then recreated with the given position. Unlike bind, it
     * changes neither item.checked nor the visibility of the edit group.
     */
    public final void updateCheckedState(int position, boolean isChecked) {
        ItemCheckBinding currentBinding = this.binding;
        CheckBox checkBox = null;
        if (currentBinding != null) {
            CheckBox listenerBox = currentBinding.checkBox;
            if (listenerBox != null) {
                listenerBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            }
        }
        ItemCheckBinding clickBinding = this.binding;
        if (clickBinding != null) {
            ViewGroup root = clickBinding.root;
            if (root != null) {
                root.setOnClickListener((View.OnClickListener) null);
            }
        }
        ItemCheckBinding checkBinding = this.binding;
        if (checkBinding != null) {
            checkBox = checkBinding.checkBox;
        }
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
        }
        ItemCheckBinding rowBinding = this.binding;
        if (rowBinding != null) {
            ViewGroup root = rowBinding.root;
            if (root != null) {
                // After an update, row taps go to ItemCheckClickListener with the new position
                // instead of the listener bind attaches.
                root.setOnClickListener(new ItemCheckClickListener(this, position));
            }
        }
        ItemCheckBinding boxBinding = this.binding;
        if (boxBinding != null) {
            CheckBox listenerBox = boxBinding.checkBox;
            if (listenerBox != null) {
                listenerBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position, 1));
            }
        }
    }
}
