/*
 * On each touch of an item-name field, stores that row's item and unit bindings in the host
 * fragment and opens the field's suggestion list.
 */
package app.invoice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.binding.AutoCompleteFormBinding;
import app.binding.AutoCompleteInputBinding;
import app.util2.NullChecks;

/** Remembers the touched item row in the fragment and shows the item suggestions. */
public final class ItemNameTouchListener implements View.OnTouchListener {
    public final WelnoTiaEntryFragment fragment;
    public final AutoCompleteInputBinding selectedItem;
    public final AutoCompleteFormBinding selectedUnit;
    public final AppCompatAutoCompleteTextView itemNameField;

    public ItemNameTouchListener(WelnoTiaEntryFragment fragment, AutoCompleteInputBinding selectedItem, AutoCompleteFormBinding selectedUnit, AppCompatAutoCompleteTextView itemNameField) {
        this.fragment = fragment;
        this.selectedItem = selectedItem;
        this.selectedUnit = selectedUnit;
        this.itemNameField = itemNameField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WelnoTiaEntryFragment host = fragment;
        AutoCompleteInputBinding itemBinding = selectedItem;
        AutoCompleteFormBinding unitBinding = selectedUnit;
        AutoCompleteTextView etItemName = itemNameField;
        int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
        NullChecks.checkParameterNotNull(host, "this$0");
        NullChecks.checkParameterNotNull(etItemName, "$etItemName");
        // Both fields are overwritten on every touch, so the fragment holds only the pair from the
        // most recently touched row; the item binding goes to twoFieldItemBinding and the unit
        // binding to threeFieldItemBinding.
        host.twoFieldItemBinding = itemBinding;
        host.threeFieldItemBinding = unitBinding;
        etItemName.showDropDown();
        // Returning false lets the field still process the touch itself, so focus and typing work
        // as usual.
        return false;
    }
}
